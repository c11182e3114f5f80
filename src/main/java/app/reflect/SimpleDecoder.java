package app.reflect;

/** Hands the text it is given on unchanged; the keys are not used. */
public final class SimpleDecoder {
    private SimpleDecoder() {
    }

    public static String reveal(String text, short key) { return text; }
}
