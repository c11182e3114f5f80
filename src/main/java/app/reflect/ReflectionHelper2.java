package app.reflect;

/** Holds a small table of plain key numbers that callers index by position; decode helpers that hand the text they are given on unchanged (the keys are not used). */
public final class ReflectionHelper2 {
    private ReflectionHelper2() {
    }

    public static final int[] KEYS = {0};

    public static String decode(String text, short key) { return text; }
    public static String decode(String text, short key1, short key2) { return text; }
    public static String decodeBasic(String text, short key) { return text; }
    public static String decodeShifted(String text, short key) { return text; }
    public static String decodeShifted(String text, short key1, short key2) { return text; }
    public static String decodeSingle(String text, short key) { return text; }
    public static String decodeString(String text, short key) { return text; }
    public static String decodeText(String text, short key) { return text; }
    public static String decodeWithKey(String text, short key) { return text; }
    public static String decodeWithKey(String text, short key1, short key2) { return text; }
    public static String decodeWithKeys(String text, short key1, short key2) { return text; }
    public static String decodeWithPair(String text, short key1, short key2) { return text; }
    public static String decodeWithSeed(String text, short key) { return text; }

    /** The words in big-endian order, four bytes each. */
    public static byte[] toByteArray(int[] words) {
        java.nio.ByteBuffer buffer = java.nio.ByteBuffer.allocate(words.length * 4);
        for (int word : words) {
            buffer.putInt(word);
        }
        return buffer.array();
    }

    public static String unmask(String text, short key) { return text; }
}
