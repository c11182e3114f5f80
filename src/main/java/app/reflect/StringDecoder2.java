/*
 * Gives callers six one-element int arrays to index, and a set of static String methods that each
 * return their text argument exactly as passed, whatever keys they get. Nothing here keeps state
 * besides the arrays.
 */
package app.reflect;

/** Holds a small table of plain key numbers that callers index by position; decode helpers that hand the text they are given on unchanged (the keys are not used). */
public final class StringDecoder2 {
    private StringDecoder2() {
    }

    /**
     * Each of these six arrays has length 1, so only index 0 is valid and any other index throws
     * ArrayIndexOutOfBoundsException. Final fixes only the reference, so a write to an element is
     * seen by every caller.
     */
    public static final int[] table = {0};
    public static final int[] KEYS = {0};
    public static final int[] keyTable = {0};
    public static final int[] keys = {0};
    public static final int[] TABLE = {0};
    public static final int[] KEY = {0};

    /**
     * The overloads differ only in how many keys they take; a null text comes back as null, since
     * no method reads it.
     */
    public static String decode(String text, short key) { return text; }
    public static String decode(String text, short key1, short key2) { return text; }
    public static String decodeCompact(String text, short key) { return text; }
    public static String decodeIndexed(String text, short key) { return text; }
    public static String decodeKeyed(String text, short key) { return text; }
    public static String decodeMasked(String text, short key) { return text; }
    public static String decodeMessage(String text, short key1, short key2) { return text; }
    public static String decodeName(String text, short key1, short key2) { return text; }
    public static String decodeOffset(String text, short key) { return text; }
    public static String decodeShifted(String text, short key) { return text; }
    public static String decodeSimple(String text, short key) { return text; }
    public static String decodeText(String text, short key) { return text; }
    public static String deobfuscate(String text, short key) { return text; }
    public static String unmask(String text, short key) { return text; }
    public static String unscramble(String text, short key) { return text; }
}
