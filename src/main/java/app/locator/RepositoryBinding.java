package app.locator;

import app.config.ServiceProvider;
import app.session2.SessionManager;

/**
 * Wraps one repository; the component sets its session manager and service provider after
 * building it.
 */
public class RepositoryBinding {
    public final Object repository;
    public SessionManager sessionManager;
    public ServiceProvider serviceProvider;

    public RepositoryBinding(Object repository) {
        this.repository = repository;
    }
}
