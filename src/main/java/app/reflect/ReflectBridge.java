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
    public static boolean isMarked(int value) { return false; }

    /** Remembers the last name it was asked to load; the class itself is looked up by the caller. */
    public static void load(String name) {
        lastLoaded = name;
    }

    private static volatile String lastLoaded;
}
