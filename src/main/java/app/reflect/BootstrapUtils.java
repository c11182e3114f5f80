package app.reflect;

/** Holds a small table of plain key numbers that callers index by position; decode helpers that hand the text they are given on unchanged (the keys are not used). */
public final class BootstrapUtils {
    private BootstrapUtils() {
    }

    public static final int[] key = {0};
    public static final int[] keyTable = {0};

    public static String decode(String text, short key) { return text; }
    public static String decode(String text, short key1, short key2) { return text; }
    public static String decodeIndexedString(String text, short key1, short key2) { return text; }
    public static String decodeMixedString(String text, short key1, short key2) { return text; }
    public static String decodeName(String text, short key) { return text; }
    public static String decodePair(String text, short key1, short key2) { return text; }
    public static String decodeShiftedString(String text, short key1, short key2) { return text; }
    public static String decodeString(String text, short key1, short key2) { return text; }
    public static String decodeValue(String text, short key1, short key2) { return text; }
    public static String unscramble(String text, short key) { return text; }
}
