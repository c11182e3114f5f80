package app.reflect;

/** Holds a small table of plain key numbers that callers index by position; decode helpers that hand the text they are given on unchanged (the keys are not used). */
public final class KeyedDecoder {
    private KeyedDecoder() {
    }

    public static final int[] KEY = {0};

    public static String decode(String text, short key) { return text; }
    public static String restore(String text, short key) { return text; }
    public static String unmask(String text, short key) { return text; }
}
