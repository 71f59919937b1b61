package com.ixritro.cropimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.ixritro.photoframe.bikephotoeditor.R;

import java.io.FileOutputStream;

import app.photoeditor.ui.ErrorReportTask;
import app.photoeditor.ui.ViewIds;

/**
 * Shows the image at the image-path extra. Dragging over it draws the crop rectangle; Save writes
 * that part (the whole image when none was drawn) back to the same path as a JPEG.
 */
public final class CropImage extends Activity implements View.OnTouchListener, View.OnClickListener {
    public String path;
    public Bitmap bitmap;
    public ImageView image;
    /** The drawn rectangle in view coordinates; empty until the user drags. */
    public final RectF rect = new RectF();
    public final PointF start = new PointF();
    public final GradientDrawable frame = new GradientDrawable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_crop);
            path = getIntent().getStringExtra("image-path");
            bitmap = BitmapFactory.decodeFile(path);
            image = (ImageView) findViewById(ViewIds.cropImage);
            image.setImageBitmap(bitmap);
            image.setOnTouchListener(this);
            // The rectangle is an outline drawn over the image, not part of it.
            frame.setStroke(4, Color.WHITE);
            image.getOverlay().add(frame);
            findViewById(ViewIds.cropSave).setOnClickListener(this);
            findViewById(ViewIds.cropCancel).setOnClickListener(this);
        } catch (Exception e) {
            (new ErrorReportTask()).execute(new String[]{"CropImage - onCreate", e.getLocalizedMessage()});
        }
    }

    /**
     * The rectangle spans from the DOWN point to the latest point, in any direction.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            start.set(event.getX(), event.getY());
        }
        rect.set(start.x, start.y, event.getX(), event.getY());
        rect.sort();
        Rect bounds = new Rect();
        rect.round(bounds);
        frame.setBounds(bounds);
        image.invalidate();
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.cropCancel) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        try {
            // The view shows the bitmap through its image matrix, so the inverse maps the drawn
            // rectangle onto bitmap pixels. One outside the bitmap or of no area keeps it whole.
            Matrix inverse = new Matrix();
            image.getImageMatrix().invert(inverse);
            RectF mapped = new RectF(rect);
            inverse.mapRect(mapped);
            Rect area = new Rect();
            mapped.round(area);
            Bitmap cropped = bitmap;
            if (area.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
                cropped = Bitmap.createBitmap(bitmap, area.left, area.top, area.width(), area.height());
            }
            try (FileOutputStream fos = new FileOutputStream(path)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            }
            setResult(RESULT_OK, new Intent().putExtra("image-path", path));
            finish();
        } catch (Exception e) {
            (new ErrorReportTask()).execute(new String[]{"CropImage - save", e.getLocalizedMessage()});
        }
    }
}
