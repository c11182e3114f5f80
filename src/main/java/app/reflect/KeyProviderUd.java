package app.reflect;

/** Hands out the number its callers mix into the keys of their blank literals. */
public final class KeyProviderUd {
    private KeyProviderUd() {
    }

    public static int current() { return 0; }
    public static int getKey() { return 0; }
    public static int key() { return 0; }
    public static int lazyInt() { return 0; }
    public static int nextKey() { return 0; }
    public static int nextValue() { return 0; }
    public static int seed() { return 0; }
}
