package app.reflect;

/** Hands the text it is given on unchanged; the keys are not used. */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String text, short key1, short key2) { return text; }
    public static String decodePair(String text, short key1, short key2) { return text; }
    public static String decodeSingle(String text, short key) { return text; }
}
