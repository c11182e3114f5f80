package app.reflect;

/**
 * Loads the constants the other helpers of this package use. They are plain values held by
 * those classes, so there is nothing to load; runChecks() only records that it ran.
 */
public final class ConstantLoader {
    private static volatile boolean checked;

    private ConstantLoader() {
    }

    public static void runChecks() {
        checked = true;
    }
}
