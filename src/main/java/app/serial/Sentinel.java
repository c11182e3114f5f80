/*
 * One unique Object instance, shared as a marker value.
 */
package app.serial;

public abstract class Sentinel {

    public static final Object SENTINEL = new Object();

}
