package app.reflect;

/** Hands out the number its callers mix into the keys of their blank literals. */
public final class NonceSource {
    private NonceSource() {
    }

    public static int value() { return 0; }
}
