package app.photoeditor.sticker;

import com.ixritro.stickerview.StickerView;

public final class AddStickerRunnable implements Runnable {
    public AddStickerRunnable(StickerView stickerView, DrawableSticker sticker, int position) {
    }

    @Override
    public void run() {
    }
}
