package app.reflect;

/** Hands the text it is given on unchanged; the keys are not used. */
public final class ShortKeyDecoder {
    private ShortKeyDecoder() {
    }

    public static String reveal(String text, short key) { return text; }
    public static String unmask(String text, short key) { return text; }
}
