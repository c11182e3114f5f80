package zj;

/** Hands out the number its callers mix into the keys of their blank literals. */
public final class KeySeed {
    private KeySeed() {
    }

    public static int value() { return 0; }
}
