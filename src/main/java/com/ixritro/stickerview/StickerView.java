package com.ixritro.stickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.photoeditor.sticker.DrawableSticker;
import app.photoeditor.sticker.StickerIcon;

import java.util.ArrayList;
import java.util.List;

/**
 * A layer of stickers. A touch selects the top sticker under the finger and a drag moves it,
 * kept inside the view while constrained is set. The selected sticker shows a border and the
 * icons, whose events delete, zoom or flip it. While locked, as for saving, no border or icon
 * shows and touches change nothing.
 */
public class StickerView extends View {
    public boolean constrained;
    public boolean locked;
    /** In drawing order, the last on top. */
    public final List<DrawableSticker> stickers = new ArrayList<>();
    /** The selected sticker, or null. */
    public DrawableSticker current;
    private List<StickerIcon> icons = new ArrayList<>();
    private StickerIcon currentIcon;
    private final Paint borderPaint = new Paint();
    // The selected sticker's matrix and centre, and the finger, as the touch went down
    private final Matrix downMatrix = new Matrix();
    private float downX, downY, midX, midY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setIcons(List<StickerIcon> icons) {
        this.icons = icons;
        invalidate();
    }

    /**
     * Adds the sticker centred (position 1, the only one used) at half the size that fits the
     * view, and selects it. The view must be laid out.
     */
    public void addStickerImmediately(DrawableSticker sticker, int position) {
        float scale = Math.min((float) getWidth() / sticker.width(), (float) getHeight() / sticker.height()) / 2;
        sticker.matrix.setTranslate((getWidth() - sticker.width()) / 2f, (getHeight() - sticker.height()) / 2f);
        sticker.matrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        stickers.add(sticker);
        current = sticker;
        invalidate();
    }

    public void removeCurrentSticker() {
        stickers.remove(current);
        current = null;
    }

    /** Mirrors the selected sticker about its own upright axis. */
    public void flipCurrentSticker() {
        current.matrix.preScale(-1, 1, current.width() / 2f, current.height() / 2f);
    }

    /**
     * Scales and turns the selected sticker about its centre, as the finger has moved from where
     * it went down: farther from the centre is larger, round it is turned.
     */
    public void zoomAndRotateCurrentSticker(MotionEvent event) {
        float x0 = downX - midX, y0 = downY - midY, x = event.getX() - midX, y = event.getY() - midY;
        float scale = (float) (Math.hypot(x, y) / Math.hypot(x0, y0));
        current.matrix.set(downMatrix);
        current.matrix.postScale(scale, scale, midX, midY);
        current.matrix.postRotate((float) Math.toDegrees(Math.atan2(y, x) - Math.atan2(y0, x0)), midX, midY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (DrawableSticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (locked || current == null) {
            return;
        }
        float[] p = current.corners();
        canvas.drawLines(new float[]{p[0], p[1], p[2], p[3], p[2], p[3], p[6], p[7],
                p[6], p[7], p[4], p[5], p[4], p[5], p[0], p[1]}, borderPaint);
        for (StickerIcon icon : icons) {
            icon.draw(canvas, p[2 * icon.position], p[2 * icon.position + 1]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                currentIcon = findIcon(x, y);
                if (currentIcon == null) {
                    current = findSticker(x, y);
                }
                if (current == null) {
                    // Nothing under the finger: the touch goes on to the frame's own click
                    invalidate();
                    return false;
                }
                downMatrix.set(current.matrix);
                RectF bounds = current.bounds();
                midX = bounds.centerX();
                midY = bounds.centerY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentIcon != null) {
                    currentIcon.iconEvent.onEvent(this, event);
                } else if (current != null) {
                    current.matrix.set(downMatrix);
                    current.matrix.postTranslate(x - downX, y - downY);
                    if (constrained) {
                        RectF r = current.bounds();
                        current.matrix.postTranslate(r.left < 0 ? -r.left : Math.min(0, getWidth() - r.right),
                                r.top < 0 ? -r.top : Math.min(0, getHeight() - r.bottom));
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (currentIcon != null) {
                    currentIcon.iconEvent.onEvent(this, event);
                }
                currentIcon = null;
                break;
        }
        invalidate();
        return true;
    }

    /** The selected sticker's icon under (x, y), or null. */
    private StickerIcon findIcon(float x, float y) {
        if (current == null) {
            return null;
        }
        float[] p = current.corners();
        for (StickerIcon icon : icons) {
            if (Math.hypot(x - p[2 * icon.position], y - p[2 * icon.position + 1]) <= icon.radius()) {
                return icon;
            }
        }
        return null;
    }

    /** The top sticker under (x, y), or null. */
    private DrawableSticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }
}
