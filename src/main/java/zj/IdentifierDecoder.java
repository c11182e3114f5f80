package zj;

/** Hands the text it is given on unchanged; the keys are not used. */
public final class IdentifierDecoder {
    private IdentifierDecoder() {
    }

    public static String decode(String text, short key) { return text; }
}
