package app.photoeditor.sticker;

import com.ixritro.stickerview.StickerView;

/** Adds a sticker once the view has been laid out; ThirdActivity posts it to the view. */
public final class AddStickerRunnable implements Runnable {
    private final StickerView stickerView;
    private final DrawableSticker sticker;
    private final int position;

    public AddStickerRunnable(StickerView stickerView, DrawableSticker sticker, int position) {
        this.stickerView = stickerView;
        this.sticker = sticker;
        this.position = position;
    }

    @Override
    public void run() {
        stickerView.addStickerImmediately(sticker, position);
    }
}
