package app.photoeditor.sticker;

import android.view.MotionEvent;

import com.ixritro.stickerview.StickerView;

/**
 * What a StickerIcon does. StickerView passes it the moves and the lift of a touch that went
 * down on the icon.
 */
public interface StickerIconEvent {
    void onEvent(StickerView view, MotionEvent event);
}
