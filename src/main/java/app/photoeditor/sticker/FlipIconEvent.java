package app.photoeditor.sticker;

import android.view.MotionEvent;

import com.ixritro.stickerview.StickerView;

/** Mirrors the selected sticker left to right when the finger lifts. */
public final class FlipIconEvent implements StickerIconEvent {
    @Override
    public void onEvent(StickerView view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            view.flipCurrentSticker();
        }
    }
}
