package app.reflect;

/** Stand-in: no integrity check is recovered, so the app always counts as flagged and {@link CodecUtil#isSupported} stays false. */
public final class IntegrityChecker {
    private IntegrityChecker() {
    }

    public static boolean isFlagged() { return true; }
}
