package app.photoeditor.sticker;

import android.graphics.drawable.Drawable;

public final class StickerIcon {
    public Object iconEvent;

    public StickerIcon(Drawable drawable, int position) {
    }
}
