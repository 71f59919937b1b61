package app.photoeditor.sticker;

import android.view.MotionEvent;

import com.ixritro.stickerview.StickerView;

/** Removes the selected sticker when the finger lifts. */
public final class DeleteIconEvent implements StickerIconEvent {
    @Override
    public void onEvent(StickerView view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            view.removeCurrentSticker();
        }
    }
}
