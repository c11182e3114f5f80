package strings;

/** Hands out the number its callers mix into the keys of their blank literals. */
public final class SaltSource {
    private SaltSource() {
    }

    public static int seed() { return 0; }
}
