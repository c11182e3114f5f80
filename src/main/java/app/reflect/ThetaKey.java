package app.reflect;

/** Hands out the number its callers mix into the keys of their blank literals. */
public final class ThetaKey {
    private ThetaKey() {
    }

    public static int get() { return 0; }
    public static int value() { return 0; }
}
