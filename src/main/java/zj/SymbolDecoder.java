package zj;

/** Hands the text it is given on unchanged; the keys are not used. */
public final class SymbolDecoder {
    private SymbolDecoder() {
    }

    public static String decodeOffset(String text, short key) { return text; }
    public static String decodePair(String text, short key1, short key2) { return text; }
    public static String decodeWord(String text, short key) { return text; }
}
