package application;

import app.di.hilt.ServiceEntryPoint;

/**
 * Entry point of the application component for services.
 */
public interface ApplicationEntryPoint extends ServiceEntryPoint {
}
