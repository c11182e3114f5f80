package app.reflect;

/** Holds a small table of plain key numbers that callers index by position; decode helpers that hand the text they are given on unchanged (the keys are not used). */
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
