/*
 * Fills the shared activity_pick grid with the two background drawables and passes itself as the
 * adapter's listener, so a tap on a tile comes back to changeImage.
 */
package com.ixritro.photoframe.bikephotoeditor;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.photoeditor.ui.AppConstant;
import app.photoeditor.ui.ErrorReportTask;
import app.photoeditor.ui.OverlayAdapter;
import app.photoeditor.ui.ViewIds;

/**
 * A grid of the backgrounds. A tap stores the chosen drawable in AppConstant.bgDrawable and
 * returns RESULT_OK, and SecondActivity's background branch sets it on the frame.
 */
public final class BgsActivity extends AppCompatActivity implements SecondActivity.ChangeImageListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_pick);
            RecyclerView grid = (RecyclerView) findViewById(ViewIds.pickRecyclerview);
            grid.setLayoutManager(new GridLayoutManager(this, 2));
            // With this and an int array, the OverlayAdapter(listener, ids) constructor is chosen,
            // since the activity is both a Context and a ChangeImageListener.
            grid.setAdapter(new OverlayAdapter(this, new int[]{R.drawable.bg1, R.drawable.bg2}));
        } catch (Exception e) {
            (new ErrorReportTask()).execute(new String[]{"BgsActivity - onCreate", e.getLocalizedMessage()});
        }
    }

    @Override
    public void changeImage(int imageResId) {
        // The choice travels through the static field, not the result intent, so it must be stored
        // before finish hands control back.
        AppConstant.bgDrawable = imageResId;
        setResult(RESULT_OK);
        finish();
    }
}
