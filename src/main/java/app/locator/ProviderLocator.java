/*
 * Static accessors that pass each call straight to the given RemoteConfigApi module and return
 * what it yields; nothing is cached here, so each call asks the module again.
 */
package app.locator;

import app.config.ServiceProvider;
import app.session2.SessionInfo;
import app.session2.SessionManager;
import remoteconfig.RemoteConfigApi;
import servicedesk.ServiceDeskRepository;

/**
 * The component's provider methods: each asks the app module for one service.
 */
public final class ProviderLocator {
    /**
     * The private constructor means no instance can be made; callers use only the static methods.
     */
    private ProviderLocator() {
    }

    public static SessionInfo getSessionInfo(RemoteConfigApi module) {
        return module.sessionInfo();
    }

    public static SessionManager getSessionManager(RemoteConfigApi module) {
        return module.sessionManager();
    }

    public static ServiceProvider getServiceProvider(RemoteConfigApi module) {
        return module.serviceProvider();
    }

    public static ServiceDeskRepository getServiceDeskRepository(RemoteConfigApi module) {
        return module.serviceDeskRepository();
    }
}
