package strings;

/** Hands the text it is given on unchanged; the keys are not used. */
public final class KeyedStringDecoder {
    private KeyedStringDecoder() {
    }

    public static final int[] keys = {0};
    public static String decode(String text, short key) { return text; }
}
