package app.reflect;

/** Hands out the number its callers mix into the keys of their blank literals. */
public final class KeyRotation {
    private KeyRotation() {
    }

    public static int nextKey() { return 0; }
}
