package decoding;

/** Hands the text it is given on unchanged; the keys are not used. */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String text, short key) { return text; }
}
