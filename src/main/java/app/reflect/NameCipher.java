package app.reflect;

/** Hands the text it is given on unchanged; the keys are not used. */
public final class NameCipher {
    private NameCipher() {
    }

    public static String decodeName(String text, short key1, short key2) { return text; }
    public static String decodeText(String text, short key1, short key2) { return text; }
}
