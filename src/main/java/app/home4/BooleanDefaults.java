/*
 * Holds one shared boxed false and is abstract, so it is never instantiated directly.
 */
package app.home4;

public abstract class BooleanDefaults {
    public static final Boolean DEFAULT_FALSE = Boolean.FALSE;
}
