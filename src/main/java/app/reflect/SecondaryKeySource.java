package app.reflect;

/** Hands out the number its callers mix into the keys of their blank literals. */
public final class SecondaryKeySource {
    private SecondaryKeySource() {
    }

    public static int seed() { return 0; }
}
