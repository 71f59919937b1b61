package app.photoeditor.sticker;

public final class FlipIconEvent {
}
