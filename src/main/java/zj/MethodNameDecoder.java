package zj;

/** Hands the text it is given on unchanged; the keys are not used. */
public final class MethodNameDecoder {
    private MethodNameDecoder() {
    }

    public static String decode(String text, short key) { return text; }
}
