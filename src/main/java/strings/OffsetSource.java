package strings;

/** Hands out the number its callers mix into the keys of their blank literals. */
public final class OffsetSource {
    private OffsetSource() {
    }

    public static int seed() { return 0; }
}
