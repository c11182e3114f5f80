package repository;

import app.config.ServiceProvider;
import app.locator.ProviderLocator;
import app.session2.SessionManager;
import remoteconfig.RemoteConfigApi;

/**
 * The values the component injects into a repository's delegate and callback fields.
 */
public final class ConfigSources {
    private ConfigSources() {
    }

    public static SessionManager delegateFor(RemoteConfigApi module) {
        return ProviderLocator.getSessionManager(module);
    }

    public static ServiceProvider callbackFor(RemoteConfigApi module) {
        return ProviderLocator.getServiceProvider(module);
    }
}
