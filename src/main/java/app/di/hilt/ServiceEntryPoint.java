package app.di.hilt;

/**
 * Entry point on the application component from which services build their component.
 */
public interface ServiceEntryPoint {
}
