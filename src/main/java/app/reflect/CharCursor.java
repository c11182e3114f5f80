/*
 * Walks a string by Unicode code point, so a surrogate pair comes back as one value.
 */
package app.reflect;

/** Walks the code points of the text it is given, one at a time. */
public class CharCursor {
    private final String text;
    /**
     * The char offset of the next code point. It starts at 0 and only grows, and it is shared by
     * all four next methods.
     */
    private int index;

    public CharCursor(String text) {
        this.text = text;
    }

    /**
     * hasMore, hasNext and hasNextChar give the same answer, true while the offset is before the
     * end. Empty text gives false at once.
     */
    public boolean hasMore() {
        return index < text.length();
    }

    public boolean hasNext() {
        return index < text.length();
    }

    public boolean hasNextChar() {
        return index < text.length();
    }

    /**
     * At the end, codePointAt throws. Example: for "a" followed by an emoji, the calls return 0x61
     * and then 0x1F600, while index goes 0, 1, 3.
     */
    public int next() {
        int codePoint = text.codePointAt(index);
        index += Character.charCount(codePoint);
        return codePoint;
    }

    public int nextChar() {
        int codePoint = text.codePointAt(index);
        index += Character.charCount(codePoint);
        return codePoint;
    }

    public int nextCode() {
        int codePoint = text.codePointAt(index);
        index += Character.charCount(codePoint);
        return codePoint;
    }

    public int nextIndex() {
        int codePoint = text.codePointAt(index);
        index += Character.charCount(codePoint);
        return codePoint;
    }
}
