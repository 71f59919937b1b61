package app.photoeditor.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * A handle at one corner of the selected sticker: position 0 top left, 1 top right, 2 bottom
 * left, 3 bottom right. A touch within half the drawable's width of the corner runs iconEvent.
 */
public final class StickerIcon {
    public StickerIconEvent iconEvent;
    public final Drawable drawable;
    public final int position;

    public StickerIcon(Drawable drawable, int position) {
        this.drawable = drawable;
        this.position = position;
    }

    public float radius() {
        return drawable.getIntrinsicWidth() / 2f;
    }

    /** Draws the drawable centred on (x, y). */
    public void draw(Canvas canvas, float x, float y) {
        int r = (int) radius();
        drawable.setBounds((int) x - r, (int) y - r, (int) x + r, (int) y + r);
        drawable.draw(canvas);
    }
}
