package app.reflect;

/** Hands out the number its callers mix into the keys of their blank literals. */
public final class ShiftTable {
    private ShiftTable() {
    }

    public static int value() { return 0; }
}
