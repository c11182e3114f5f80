package zj;

/** One step over a code point: it hands the value it is given on unchanged. */
public final class CharMapper {
    private static final CharMapper SHARED = new CharMapper();

    private CharMapper() {
    }

    public int fromValue(int value) {
        return value;
    }

    public int toValue(int value) {
        return value;
    }

    public static CharMapper of(int codePoint) { return SHARED; }
}
