/*
 * Root dependency container built from the context module and a RemoteConfigApi; ModuleBindings
 * and ChildComponent take it as their parent reference. It holds two lazily built singletons,
 * firstProvider and secondProvider, which both delegate to ProviderSwitch, and ProviderSwitch
 * reads this object's fields back when first asked.
 */
package app.home4;

import application.ApplicationEntryPoint;
import components.ApplicationScope;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import modules.ApplicationContextModule;
import remoteconfig.RemoteConfigApi;
import repository.ConfigSources;
import repository.ParentalControlRepository;

import java.util.Collections;
import java.util.Set;

public final class ApplicationComponent implements AppEntryPoint, ApplicationEntryPoint, ApplicationScope, SingletonComponent, GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    public final ApplicationComponent selfComponent;
    public final RemoteConfigApi context;
    public final ApplicationContextModule moduleBinding;
    public final dagger.internal.Provider firstProvider;
    public final dagger.internal.Provider secondProvider;

    /**
     * DoubleCheck wraps each ProviderSwitch so its index is resolved once, on the first get, and
     * the same object is returned after that. The indexes 0 and 1 must match cases in
     * ProviderSwitch.get, or get throws AssertionError.
     */
    public ApplicationComponent(ApplicationContextModule moduleBinding, RemoteConfigApi context) {
        this.selfComponent = this;
        this.context = context;
        this.moduleBinding = moduleBinding;
        this.firstProvider = dagger.internal.DoubleCheck.provider(new ProviderSwitch(this, 0));
        this.secondProvider = dagger.internal.DoubleCheck.provider(new ProviderSwitch(this, 1));
    }

    /**
     * Builds a new, uncached repository on every call and wires its delegate and callback from the
     * same RemoteConfigApi. ProviderSwitch case 0 reaches it once per DoubleCheck.
     */
    public static ParentalControlRepository createSettings(ApplicationComponent component) {
        ParentalControlRepository settings = new ParentalControlRepository(1);
        settings.delegate = ConfigSources.delegateFor(component.context);
        settings.callback = ConfigSources.callbackFor(component.context);
        return settings;
    }

    /** No module of the app contributes the flag, so injected fragments get the fixed getContext(). */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }
}
