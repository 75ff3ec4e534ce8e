package app.gesture;

/**
 * Mutable wrapper around one string. text may be reassigned in place and may be null.
 */
public class TextHolder {
    public String text;

    public TextHolder(String text) {
        this.text = text;
    }
}
