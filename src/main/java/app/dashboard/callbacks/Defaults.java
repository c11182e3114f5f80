/*
 * Holds a single shared int constant, NONE, equal to 0.
 */
package app.dashboard.callbacks;

public abstract class Defaults {
  public static final int NONE = 0;
}
