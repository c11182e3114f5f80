package decoding;

/** Hands the text it is given on unchanged; the keys are not used. */
public final class NameDecoder {
    private NameDecoder() {
    }

    public static String decode(String text, short key) { return text; }
}
