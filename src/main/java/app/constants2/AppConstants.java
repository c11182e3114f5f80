/*
 * Holds one shared int constant, DEFAULT_VALUE, set to zero.
 */
package app.constants2;

public interface AppConstants {
    public static final int DEFAULT_VALUE = 0;
}
