package zj;

/** Hands out the number its callers mix into the keys of their blank literals. */
public final class WordSeed {
    private WordSeed() {
    }

    public static int value() { return 0; }
}
