/*
 * Provides a per-code-point step object and many static text helpers; each decode-style helper
 * returns its input text unchanged and ignores its short keys. forChar always hands out one shared
 * instance, whose fromCode and toCode return their argument, so toCode(fromCode(65)) is 65. record
 * and submit share one volatile field holding the last label, and submit simply forwards to
 * record.
 */
package app.reflect;

/** One step over a code point: it hands the value it is given on unchanged. Its decode helpers hand the text they are given on unchanged; the keys are not used. */
public final class StringCodec {
    /**
     * Built once when the class initializes, so forChar never returns null.
     */
    private static final StringCodec SHARED = new StringCodec();

    private StringCodec() {
    }

    /**
     * Returns value as is, e.g. fromCode(0x41) gives 0x41.
     */
    public int fromCode(int value) {
        return value;
    }

    public int toCode(int value) {
        return value;
    }

    /**
     * Each of these arrays holds one element, so only index 0 is valid; the references are final
     * but the contents can be changed by any caller.
     */
    public static final int[] table = {0};
    public static String buffer = "";
    public static int offset;
    public static final int[] KEYS = {0};
    public static final int[] keys = {0};
    public static final int[] keyTable = {0};

    public static String decode(String text, short key) { return text; }
    public static String decode(String text, short key1, short key2) { return text; }
    public static String decodeAlternate(String text, short key) { return text; }
    public static String decodeKeyed(String text, short key) { return text; }
    public static String decodeLookup(String text, short key) { return text; }
    public static String decodeMasked(String text, short key1, short key2) { return text; }
    public static String decodeMessage(String text, short key) { return text; }
    public static String decodePair(String text, short key1, short key2) { return text; }
    public static String decodeSecondary(String text, short key) { return text; }
    public static String decodeSeparator(String text, short key) { return text; }
    public static String decodeShifted(String text, short key) { return text; }
    public static String decodeShifted(String text, short key1, short key2) { return text; }
    public static String decodeString(String text, short key) { return text; }
    public static String decodeStringAlt(String text, short key) { return text; }
    public static String decodeTagged(String text, short key) { return text; }
    public static String decodeText(String text, short key) { return text; }
    public static String expand(String text, short key) { return text; }
    /**
     * codePoint is ignored, so every call returns the same object.
     */
    public static StringCodec forChar(int codePoint) { return SHARED; }
    /**
     * Returns false for any input, including null or empty text.
     */
    public static boolean isValid(String text) { return false; }

    /** Keeps the last label it is given. */
    public static void record(String label) {
        lastRecorded = label;
    }

    /**
     * Volatile so a label written on one thread is seen by later reads on another; it stays null
     * until record first runs.
     */
    private static volatile String lastRecorded;

    public static String restore(String text, short key) { return text; }
    public static String reveal(String text, short key) { return text; }
    public static String reveal(String text, short key1, short key2) { return text; }

    /** Keeps the text it is given as the last recorded label. */
    public static void submit(String text) {
        // Routes through record so both entry points write the same field.
        record(text);
    }

    public static String unmask(String text, short key) { return text; }
    public static String unscramble(String text, short key) { return text; }
    public static String untangle(String text, short key) { return text; }
    public static String unwrap(String text, short key) { return text; }
}
