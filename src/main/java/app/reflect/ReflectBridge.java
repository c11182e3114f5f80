package app.reflect;

/** Hands the text it is given on unchanged; the keys are not used. */
public final class ReflectBridge {
    private ReflectBridge() {
    }

    public static String decode(String text, short key1, short key2) { return text; }
    public static String decodeClass(String text, short key) { return text; }
    public static String decodeLookup(String text, short key) { return text; }
    public static String decodeLookup(String text, short key1, short key2) { return text; }
    public static String decodeMethod(String text, short key) { return text; }
    public static String decodeString(String text, short key1, short key2) { return text; }
    public static String decodeStringAlt(String text, short key) { return text; }
    public static boolean isAvailable() { return false; }
    public static boolean isMarked(int key1) { return false; }
    public static void load(String text) {}
}
