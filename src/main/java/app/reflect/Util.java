package app.reflect;

/** Holds the number its callers mix into the keys of their blank literals; decode helpers that hand the text they are given on unchanged (the keys are not used). */
public final class Util {
    private Util() {
    }

    public static String decode(String text, short key) { return text; }
    public static String decode(String text, short key1, short key2) { return text; }
    public static String decodeAlt(String text, short key) { return text; }
    public static String decodeKeyed(String text, short key) { return text; }
    public static String decodeMember(String text, short key) { return text; }
    public static String decodeOffset(String text, short key) { return text; }
    public static String decodeShifted(String text, short key) { return text; }
    public static String decodeSimple(String text, short key) { return text; }
    public static String decodeString(String text, short key) { return text; }
    public static String decodeText(String text, short key) { return text; }
    public static String decodeWithSeed(String text, short key) { return text; }
    public static int key() { return 0; }

    /** The small sigma-1 of the SHA-256 message schedule: two right rotations and a shift, mixed by XOR. */
    public static int rotateMix(int word) {
        return Integer.rotateRight(word, 17) ^ Integer.rotateRight(word, 19) ^ (word >>> 10);
    }

    public static String unmask(String text, short key) { return text; }
    public static String unscramble(String text, short key) { return text; }
}
