package decoding;

/** Hands out the number its callers mix into the keys of their blank literals. */
public final class MessageKeyProvider {
    private MessageKeyProvider() {
    }

    public static int key() { return 0; }
}
