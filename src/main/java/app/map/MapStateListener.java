/*
 * Hooks that a map-state consumer implements to be started, stopped and reset.
 */
package app.map;

public interface MapStateListener {
    void start();
    void stop();
    void reset();
}
