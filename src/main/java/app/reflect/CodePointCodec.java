package app.reflect;

/** One step over a code point: it hands the value it is given on unchanged. */
public final class CodePointCodec {
    private static final CodePointCodec SHARED = new CodePointCodec();

    private CodePointCodec() {
    }

    public int fromValue(int value) {
        return value;
    }

    public int toValue(int value) {
        return value;
    }

    public static CodePointCodec forCodePoint(int codePoint) { return SHARED; }
}
