package app.reflect;

/** Hands out the number its callers mix into the keys of their blank literals. */
public final class KeyProviderSummit {
    private KeyProviderSummit() {
    }

    public static int key() { return 0; }
}
