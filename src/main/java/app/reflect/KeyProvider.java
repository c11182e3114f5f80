package app.reflect;

/** Hands out the number its callers mix into the keys of their blank literals. */
public final class KeyProvider {
    private KeyProvider() {
    }

    public static int getKey() { return 0; }
    public static int key() { return 0; }
    public static int nextKey() { return 0; }
    public static int value() { return 0; }
}
