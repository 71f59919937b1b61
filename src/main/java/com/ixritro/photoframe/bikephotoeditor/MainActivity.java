package com.ixritro.photoframe.bikephotoeditor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.photoeditor.ui.ErrorReportTask;
import app.photoeditor.ui.ViewIds;

/**
 * Main screen: Gallery and Camera open SecondActivity with the source to pick the photo from,
 * Album opens AlbumActivity.
 */
public final class MainActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            setContentView(R.layout.activity_main);

            findViewById(ViewIds.gallerybtn).setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // SecondActivity's galleryRequestCode
                    openSecond(12);
                }
            });
            findViewById(ViewIds.camerabtn).setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // SecondActivity's cameraRequestCode
                    openSecond(11);
                }
            });
            findViewById(ViewIds.albumbtn).setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    startActivity(new Intent(MainActivity.this, AlbumActivity.class));
                }
            });
        } catch (Exception e) {
            (new ErrorReportTask()).execute(new String[]{"MainActivity - onCreate", e.getLocalizedMessage()});
        }
    }

    /** Opens SecondActivity, which picks its photo from the source named by the "source" extra. */
    private void openSecond(int source) {
        Intent intent = new Intent(this, SecondActivity.class);
        intent.putExtra("source", source);
        startActivity(intent);
    }
}
