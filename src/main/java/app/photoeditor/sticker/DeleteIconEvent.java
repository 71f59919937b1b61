package app.photoeditor.sticker;

public final class DeleteIconEvent {
}
