package app.notification.jobs;

/**
 * The entry point of the services' component (ServiceComponent implements it); the messaging
 * service base casts its component to it when it injects the service.
 */
public interface BaseMessagingServiceInjector {
}
