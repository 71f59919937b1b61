/*
 * Holds three strings, each starting empty rather than null.
 */
package app.photoeditor.ui;

public final class TextHolder {
    public String first;
    public String second;
    public String third;

    public TextHolder() {
        this.first = "";
        this.second = "";
        this.third = "";
    }
}
