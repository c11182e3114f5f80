package app.dashboard.util;

/**
 * Stands where the code casts a value to a type that it can never have: the cast always fails.
 */
public final class CastCheck {
    private CastCheck() {
    }

    /** Throws the ClassCastException of the failed cast of [value]. */
    public static void verify(Object value) {
        throw new ClassCastException(value == null ? "null" : value.getClass().getName());
    }
}
