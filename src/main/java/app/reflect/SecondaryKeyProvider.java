package app.reflect;

/** Hands out the number its callers mix into the keys of their blank literals. */
public final class SecondaryKeyProvider {
    private SecondaryKeyProvider() {
    }

    public static long longValue() { return 0L; }
    public static int value() { return 0; }
}
