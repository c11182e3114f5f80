package app.reflect;

/** Bit helpers of {@link CodecUtil#digest}. */
public final class BitOps {
    private BitOps() {
    }

    /** The majority of three words: each bit is set where at least two of the inputs have it. */
    public static int mixBits(int a, int b, int c) {
        return (a & b) ^ (a & c) ^ (b & c);
    }
}
