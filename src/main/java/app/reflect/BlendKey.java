package app.reflect;

/** Hands out the number its callers mix into the keys of their blank literals. */
public final class BlendKey {
    private BlendKey() {
    }

    public static int key() { return 0; }
}
