package home;

import app.home4.ApplicationComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component of a service, a child of the application component.
 */
public final class ServiceComponent implements GeneratedComponent, app.notification.jobs.BaseMessagingServiceInjector {
    public final ApplicationComponent component;

    public ServiceComponent(ApplicationComponent component) {
        this.component = component;
    }
}
