package app.reflect;

/** Hands the text it is given on unchanged; the keys are not used. */
public final class KeyTable {
    private KeyTable() {
    }

    public static final short[] keys = {0};
    public static final short[] KEY = {0};
    public static final int[] values = {0};
    public static final int[] table = {0};
    public static final int[] VALUES = {0};
    public static String decode(String text, short key) { return text; }
    public static String decodeMixed(String text, short key) { return text; }
    public static String decodeName(String text, short key) { return text; }
    public static String decodeSuffix(String text, short key) { return text; }
}
