/*
 * Static guards that throw the matching unchecked exception when a condition fails; the private
 * constructor keeps the class from being instantiated elsewhere.
 */
package checks;

/** Argument, state and null checks. */
public final class LifecycleScopes {

    private LifecycleScopes() {
    }

    public static void checkArgument(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /**
     * Returns its argument, so the check can sit inside an assignment.
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
