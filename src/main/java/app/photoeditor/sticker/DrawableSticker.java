package app.photoeditor.sticker;

import android.graphics.drawable.Drawable;

public final class DrawableSticker {
    public DrawableSticker(Drawable drawable) {
    }
}
