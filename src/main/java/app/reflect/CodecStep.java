/*
 * Offers one shared instance whose every per-value method returns its argument unchanged, so any
 * chain of these steps leaves a code point as it was. The static factories ignore their argument,
 * and all of them return that same instance.
 */
package app.reflect;

/** One step over a code point: it hands the value it is given on unchanged. */
public final class CodecStep {
    /**
     * The single instance. It holds no fields, so callers that share it see nothing of each
     * other's calls.
     */
    private static final CodecStep SHARED = new CodecStep();

    /**
     * Private, so SHARED is the only instance the factories can hand out.
     */
    private CodecStep() {
    }

    public int charCode(int value) {
        return value;
    }

    public int charOf(int value) {
        return value;
    }

    public int codeOf(int value) {
        return value;
    }

    /**
     * decode and encode are both the identity, so encode(decode(x)) and decode(encode(x)) give x;
     * for example, 0x41 stays 0x41. Negative or out-of-range values pass through unchanged too.
     */
    public int decode(int value) {
        return value;
    }

    public int decodeChar(int value) {
        return value;
    }

    public int encode(int value) {
        return value;
    }

    public int encodeChar(int value) {
        return value;
    }

    public int fromCode(int value) {
        return value;
    }

    public int fromIndex(int value) {
        return value;
    }

    public int fromOffset(int value) {
        return value;
    }

    public int fromValue(int value) {
        return value;
    }

    public int offsetOf(int value) {
        return value;
    }

    /**
     * read and write only return the value, without touching a stream or a buffer.
     */
    public int read(int value) {
        return value;
    }

    public int recover(int value) {
        return value;
    }

    public int toChar(int value) {
        return value;
    }

    public int toCode(int value) {
        return value;
    }

    public int toCodePoint(int value) {
        return value;
    }

    public int toIndex(int value) {
        return value;
    }

    public int toOffset(int value) {
        return value;
    }

    public int toValue(int value) {
        return value;
    }

    public int valueOf(int value) {
        return value;
    }

    public int write(int value) {
        return value;
    }

    /**
     * The code point passed in selects nothing: forChar(0x41) and of(-1) return the same object.
     */
    public static CodecStep forChar(int codePoint) { return SHARED; }
    public static CodecStep forCode(int codePoint) { return SHARED; }
    public static CodecStep forCodePoint(int codePoint) { return SHARED; }
    public static CodecStep forIndex(int codePoint) { return SHARED; }
    public static CodecStep of(int codePoint) { return SHARED; }
}
