package app.reflect;

/** Hands out the number its callers mix into the keys of their blank literals. */
public final class SaltTable {
    private SaltTable() {
    }

    public static int value() { return 0; }
}
