package app.appinit;

import app.home4.ApplicationComponent;
import app.home4.HomeAppBase;
import modules.ApplicationContextModule;
import remoteconfig.RemoteConfigApi;

/**
 * Builds the application's component: the application context module over the application, and
 * the app module that provides the session and configuration services.
 */
public final class ComponentFactory {
    public final HomeAppBase application;

    public ComponentFactory(HomeAppBase application) {
        this.application = application;
    }

    public final Object create() {
        return new ApplicationComponent(new ApplicationContextModule(this.application), new RemoteConfigApi());
    }
}
