package app.reflect;

/** Hands out the number its callers mix into the keys of their blank literals. */
public final class OffsetSource {
    private OffsetSource() {
    }

    public static int key() { return 0; }
    public static int value() { return 0; }
}
