package decoding;

/** Hands out the number its callers mix into the keys of their blank literals. */
public final class AltKeySource {
    private AltKeySource() {
    }

    public static int get() { return 0; }
}
