package decoding;

/** Hands out the number its callers mix into the keys of their blank literals. */
public final class KeySource {
    private KeySource() {
    }

    public static int get() { return 0; }
}
