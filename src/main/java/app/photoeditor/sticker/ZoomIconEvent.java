package app.photoeditor.sticker;

public final class ZoomIconEvent {
}
