package app.reflect;

/** Hands the text it is given on unchanged; the keys are not used. */
public final class ReflectionHelper {
    private ReflectionHelper() {
    }

    public static String decode(String text, short key) { return text; }
    public static String decode(String text, short key1, short key2) { return text; }
    public static String decodeKeyed(String text, short key) { return text; }
    public static String decodeString(String text, short key) { return text; }
    public static String decodeStringAlt(String text, short key) { return text; }
}
