package zj;

/** Holds a small table of plain key numbers that callers index by position; decode helpers that hand the text they are given on unchanged (the keys are not used). */
public final class KeyTable {
    private KeyTable() {
    }

    public static final short[] shifts = {0};

    public static String decodeMixed(String text, short key) { return text; }
    public static String decodeShifted(String text, short key) { return text; }
}
