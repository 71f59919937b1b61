package app.photoeditor.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A drawable on a StickerView. The matrix maps the drawable's own box (0, 0, width, height),
 * its intrinsic size, onto the view.
 */
public final class DrawableSticker {
    public final Drawable drawable;
    public final Matrix matrix = new Matrix();

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
        drawable.setBounds(0, 0, width(), height());
    }

    public int width() {
        return drawable.getIntrinsicWidth();
    }

    public int height() {
        return drawable.getIntrinsicHeight();
    }

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        drawable.draw(canvas);
        canvas.restore();
    }

    /**
     * The corners in view coordinates as x, y pairs, in StickerIcon position order. A mirrored
     * sticker's left is its drawable's right, so the icons keep their sides after a flip.
     */
    public float[] corners() {
        float[] v = new float[9];
        matrix.getValues(v);
        float left = v[Matrix.MSCALE_X] * v[Matrix.MSCALE_Y] < v[Matrix.MSKEW_X] * v[Matrix.MSKEW_Y] ? width() : 0;
        float right = width() - left;
        float[] points = {left, 0, right, 0, left, height(), right, height()};
        matrix.mapPoints(points);
        return points;
    }

    /** The smallest upright rectangle around the sticker in view coordinates. */
    public RectF bounds() {
        RectF rect = new RectF(0, 0, width(), height());
        matrix.mapRect(rect);
        return rect;
    }

    /** Whether the view point (x, y) falls on the sticker's box. */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= width() && point[1] <= height();
    }
}
