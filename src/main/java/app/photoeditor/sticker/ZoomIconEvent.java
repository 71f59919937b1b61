package app.photoeditor.sticker;

import android.view.MotionEvent;

import com.ixritro.stickerview.StickerView;

/** Scales and turns the selected sticker as the finger moves. */
public final class ZoomIconEvent implements StickerIconEvent {
    @Override
    public void onEvent(StickerView view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            view.zoomAndRotateCurrentSticker(event);
        }
    }
}
