/*
 * Decodes the file named by the path extra, which AlbumActivity sets to an absolute path, and
 * shows it in the photoview image.
 */
package com.ixritro.photoframe.bikephotoeditor;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.photoeditor.ui.ErrorReportTask;
import app.photoeditor.ui.ViewIds;

/**
 * Shows the image whose absolute path is the "path" extra.
 */
public final class PhotoActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            setContentView(R.layout.activity_photo);
            ImageView photo = (ImageView)findViewById(ViewIds.photoview);
            // BitmapFactory.decodeFile returns null for a missing or undecodable file, so the view
            // is then left empty rather than failing.
            photo.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("path")));
        } catch (Exception e) {
            (new ErrorReportTask()).execute(new String[]{"PhotoActivity - onCreate", e.getLocalizedMessage()});
        }
    }
}
