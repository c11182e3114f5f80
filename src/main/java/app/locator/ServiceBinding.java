package app.locator;

import app.config.ServiceProvider;
import app.session2.SessionManager;
import repository.ParentalControlRepository;

/**
 * A repository of the kind given at construction; the component sets its session manager and
 * service provider after building it.
 */
public class ServiceBinding extends ParentalControlRepository {
    public SessionManager sessionManager;
    public ServiceProvider serviceProvider;

    public ServiceBinding(int kind) {
        super(kind);
    }

    /** The configuration service, as the view models that read settings from it name it. */
    public ServiceProvider getConfigManager() {
        return serviceProvider;
    }
}
