package app.reflect;

/** Hands the text it is given on unchanged; the keys are not used. */
public final class SingleKeyDecoder {
    private SingleKeyDecoder() {
    }

    public static String decode(String text, short key) { return text; }
}
