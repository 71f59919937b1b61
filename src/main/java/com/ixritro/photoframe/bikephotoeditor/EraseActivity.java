package com.ixritro.photoframe.bikephotoeditor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.photoeditor.ui.AppConstant;
import app.photoeditor.ui.ErrorReportTask;
import app.photoeditor.ui.ViewIds;

/**
 * Shows AppConstant.photoBitmap. A finger drag clears a round brush along its path on a copy.
 * Done stores the copy in AppConstant.photoBitmap and returns RESULT_OK; Back leaves the photo
 * as it was.
 */
public final class EraseActivity extends AppCompatActivity implements View.OnTouchListener {
    public Bitmap erased;
    public Canvas canvas;
    public final Paint brush = new Paint();
    public float lastX;
    public float lastY;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_erase);
            erased = AppConstant.photoBitmap.copy(Bitmap.Config.ARGB_8888, true);
            canvas = new Canvas(erased);
            brush.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            brush.setStyle(Paint.Style.STROKE);
            brush.setStrokeCap(Paint.Cap.ROUND);
            ImageView photo = (ImageView) findViewById(ViewIds.eraseview);
            photo.setImageBitmap(erased);
            photo.setOnTouchListener(this);
            findViewById(ViewIds.erasedonebtn).setOnClickListener(v -> {
                AppConstant.photoBitmap = erased;
                setResult(RESULT_OK);
                finish();
            });
            findViewById(ViewIds.erasebackbtn).setOnClickListener(v -> finish());
        } catch (Exception e) {
            (new ErrorReportTask()).execute(new String[]{"EraseActivity - onCreate", e.getLocalizedMessage()});
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touch points are view pixels. The inverse of the image matrix maps them, and the brush
        // size, onto the bitmap, so the brush is 40 px wide on screen whatever the photo's size.
        Matrix toBitmap = new Matrix();
        ((ImageView) v).getImageMatrix().invert(toBitmap);
        float[] point = {event.getX(), event.getY()};
        toBitmap.mapPoints(point);
        brush.setStrokeWidth(toBitmap.mapRadius(20) * 2);
        // A touch-down clears one round dot; each move clears the stretch from the last point.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = point[0];
            lastY = point[1];
        }
        canvas.drawLine(lastX, lastY, point[0], point[1], brush);
        lastX = point[0];
        lastY = point[1];
        v.invalidate();
        return true;
    }
}
