package app.reflect;

/** Hands out the number its callers mix into the keys of their blank literals. */
public final class KeySource {
    private KeySource() {
    }

    public static int key() { return 0; }
    public static int seed() { return 0; }
    public static int value() { return 0; }
}
