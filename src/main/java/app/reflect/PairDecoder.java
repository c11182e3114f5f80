package app.reflect;

/** Hands the text it is given on unchanged; the keys are not used. */
public final class PairDecoder {
    private PairDecoder() {
    }

    public static String decode(String text, short key1, short key2) { return text; }
    public static String decodeId(String text, short key1, short key2) { return text; }
    public static String decodeMethod(String text, short key1, short key2) { return text; }
}
