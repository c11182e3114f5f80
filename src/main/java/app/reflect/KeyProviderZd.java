package app.reflect;

/** Hands out the number its callers mix into the keys of their blank literals. */
public final class KeyProviderZd {
    private KeyProviderZd() {
    }

    public static int key() { return 0; }
    public static int lazyInt() { return 0; }
    public static int nextKey() { return 0; }
    public static int seed() { return 0; }
}
