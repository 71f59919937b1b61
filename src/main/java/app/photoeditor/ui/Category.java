package app.photoeditor.ui;

/**
 * Which screen asked for a bike or background list.
 */
public enum Category {
    BIKESecond,
    BGSecond
}
