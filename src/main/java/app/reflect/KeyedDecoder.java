package app.reflect;

/** Hands the text it is given on unchanged; the keys are not used. */
public final class KeyedDecoder {
    private KeyedDecoder() {
    }

    public static final int[] KEY = {0};
    public static String decode(String text, short key) { return text; }
    public static String restore(String text, short key) { return text; }
    public static String unmask(String text, short key) { return text; }
}
