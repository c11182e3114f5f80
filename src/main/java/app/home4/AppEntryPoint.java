package app.home4;

/**
 * Entry point of the application component read by the application at start.
 */
public interface AppEntryPoint {
}
