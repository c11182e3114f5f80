package decoding;

/** Hands out the number its callers mix into the keys of their blank literals. */
public final class MethodKeyProvider {
    private MethodKeyProvider() {
    }

    public static int key() { return 0; }
}
