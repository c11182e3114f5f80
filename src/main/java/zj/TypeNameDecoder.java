package zj;

/** Hands the text it is given on unchanged; the keys are not used. */
public final class TypeNameDecoder {
    private TypeNameDecoder() {
    }

    public static String decode(String text, short key1, short key2) { return text; }
}
