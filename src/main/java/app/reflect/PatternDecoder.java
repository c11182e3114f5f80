package app.reflect;

/** Hands the text it is given on unchanged; the keys are not used. */
public final class PatternDecoder {
    private PatternDecoder() {
    }

    public static String decode(String text, short key1, short key2) { return text; }
    public static boolean isFlagged(int value) { return false; }
}
