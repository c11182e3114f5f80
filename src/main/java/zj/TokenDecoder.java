package zj;

/** Hands the text it is given on unchanged; the keys are not used. */
public final class TokenDecoder {
    private TokenDecoder() {
    }

    public static String decode(String text, short key) { return text; }
}
