package app.reflect;

/** Hands the text it is given on unchanged; the keys are not used. */
public final class MixedDecoder {
    private MixedDecoder() {
    }

    public static String decode(String text, short key) { return text; }
    public static String restore(String text, short key) { return text; }
    public static String unpack(String text, short key1, short key2) { return text; }
}
