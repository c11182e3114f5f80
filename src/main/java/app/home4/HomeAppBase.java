/*
 * Exposes a dependency component through generatedComponent and, on the first onCreate, uses that
 * same component to fill the PlusHomeApp subclass's settingsStore before the platform's onCreate
 * runs.
 */
package app.home4;

import android.app.Application;

import app.appinit.ComponentFactory;
import dagger.hilt.internal.GeneratedComponentManager;
import app.locator.ProviderLocator;
import app.di.hilt.LazyComponentProvider;

import com.pelvatix.homeapp.PlusHomeApp;

public abstract class HomeAppBase extends Application implements GeneratedComponentManager {
    public boolean initialized = false;
    public final LazyComponentProvider lazyComponent = new LazyComponentProvider(new ComponentFactory(this));

    @Override
    public final Object generatedComponent() {
        return this.lazyComponent.getComponent();
    }

    @Override
    public void onCreate() {
        // The flag makes the lookup run once per instance even if onCreate is entered again; the
        // cast to PlusHomeApp below throws ClassCastException for any other subclass.
        if (!this.initialized) {
            this.initialized = true;
            AppEntryPoint entryPoint = (AppEntryPoint) this.lazyComponent.getComponent();
            ((PlusHomeApp) this).settingsStore = ProviderLocator.getSessionInfo(((ApplicationComponent) entryPoint).context);
        }
        super.onCreate();
    }
}
