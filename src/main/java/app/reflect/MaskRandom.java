package app.reflect;

/** Hands out the number its callers mix into the keys of their blank literals. */
public final class MaskRandom {
    private MaskRandom() {
    }

    public static int lazyInt() { return 0; }
}
