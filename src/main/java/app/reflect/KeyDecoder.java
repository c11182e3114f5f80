package app.reflect;

/** Hands the text it is given on unchanged; the keys are not used. */
public final class KeyDecoder {
    private KeyDecoder() {
    }

    public static String decodeClass(String text, short key) { return text; }
    public static String decodeKey(String text, short key) { return text; }
    public static String unmask(String text, short key) { return text; }
}
