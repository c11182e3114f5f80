package app.reflect;

/** Hands out the number its callers mix into the keys of their blank literals. */
public final class SaltKeyProvider {
    private SaltKeyProvider() {
    }

    public static int getKey() { return 0; }
}
