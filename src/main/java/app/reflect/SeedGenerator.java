package app.reflect;

/** Hands out the number its callers mix into the keys of their blank literals. */
public final class SeedGenerator {
    private SeedGenerator() {
    }

    public static int genInt() { return 0; }
    public static int getSeedInt() { return 0; }
    public static int key() { return 0; }
    public static int lazyInt() { return 0; }
    public static int next() { return 0; }
    public static int nextKey() { return 0; }
    public static int nextSeed() { return 0; }
    public static int seed() { return 0; }
    public static int value() { return 0; }
}
