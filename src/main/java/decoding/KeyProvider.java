package decoding;

/** Hands out the number its callers mix into the keys of their blank literals. */
public final class KeyProvider {
    private KeyProvider() {
    }

    public static int key() { return 0; }
}
