package app.reflect;

/** One step over a code point: it hands the value it is given on unchanged. */
public final class CharCodec {
    private static final CharCodec SHARED = new CharCodec();

    private CharCodec() {
    }

    public int fromCode(int value) {
        return value;
    }

    public int fromInt(int value) {
        return value;
    }

    public int fromValue(int value) {
        return value;
    }

    public int toCode(int value) {
        return value;
    }

    public int toInt(int value) {
        return value;
    }

    public int toValue(int value) {
        return value;
    }

    public static CharCodec forChar(int codePoint) { return SHARED; }
    public static CharCodec forCodePoint(int codePoint) { return SHARED; }
    public static CharCodec of(int codePoint) { return SHARED; }
}
