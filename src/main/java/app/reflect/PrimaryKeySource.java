package app.reflect;

/** Hands out the number its callers mix into the keys of their blank literals. */
public final class PrimaryKeySource {
    private PrimaryKeySource() {
    }

    public static int seed() { return 0; }
}
