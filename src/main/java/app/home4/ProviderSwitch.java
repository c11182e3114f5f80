/*
 * One provider class serving several bindings: the index chosen at construction picks which object
 * get builds, and the ApplicationComponent inputs are read only at call time. Index 0 yields a
 * NetworkStateLiveData and index 1 a FallbackPlugin.
 */
package app.home4;

import android.content.Context;


import modules.ApplicationContextModule;
import app.network2.NetworkStateLiveData;
import defaults.FallbackPlugin;
import remoteconfig.RemoteConfigApi;
import repository.ConfigSources;
import repository.ParentalControlRepository;
import dagger.internal.Preconditions;

public final class ProviderSwitch implements dagger.internal.Provider {
    public final ApplicationComponent component;
    public final int switchIndex;

    public ProviderSwitch(ApplicationComponent component, int switchIndex) {
        this.component = component;
        this.switchIndex = switchIndex;
    }

    @Override
    public final Object get() {
        ApplicationComponent component = this.component;
        int switchIndex = this.switchIndex;
        switch (switchIndex) {
            // Builds a new repository first, then reads the application context. Preconditions
            // throws NullPointerException if that context is null, and this happens after the
            // repository was already made.
            case 0:
                ApplicationContextModule contextModule = component.moduleBinding;
                ParentalControlRepository repository = ApplicationComponent.createSettings(component);
                Context context = contextModule.applicationContext;
                Preconditions.checkNotNullFromProvides(context);
                return new NetworkStateLiveData(repository, context);
            // Wired the same way as createSettings, from the same RemoteConfigApi, but into a
            // FallbackPlugin.
            case 1:
                FallbackPlugin plugin = new FallbackPlugin();
                RemoteConfigApi remoteConfigApi = component.context;
                plugin.delegate = ConfigSources.delegateFor(remoteConfigApi);
                plugin.callback = ConfigSources.callbackFor(remoteConfigApi);
                return plugin;
            // Any index other than 0 or 1 fails loudly instead of returning null.
            default:
                throw new AssertionError(switchIndex);
        }
    }
}
