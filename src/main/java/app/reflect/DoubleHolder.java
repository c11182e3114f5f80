/*
 * Holds one shared, mutable double starting at zero, reachable from any class.
 */
package app.reflect;

public class DoubleHolder {

    public static double value = 0D;

}
