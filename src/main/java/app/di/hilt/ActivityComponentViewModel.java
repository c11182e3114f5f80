/*
 * ViewModel that keeps a ModuleBindings and a ComponentRef for as long as it lives. When cleared,
 * it resolves the Config2 entry point from the bindings and clears the ComponentCache behind its
 * jsonProvider.
 */
package app.di.hilt;

import androidx.lifecycle.ViewModel;

import entrypoint.EntryPointResolver;
import app.home4.ModuleBindings;
import io.ComponentCache;

public final class ActivityComponentViewModel extends ViewModel {
    public final ModuleBindings componentBuilder;
    public final ComponentRef componentManager;

    public ActivityComponentViewModel(ModuleBindings moduleBindings, ComponentRef componentHolder) {
        this.componentBuilder = moduleBindings;
        this.componentManager = componentHolder;
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        ((ComponentCache) ((ModuleBindings) (Config2) EntryPointResolver.resolve(this.componentBuilder, Config2.class)).jsonProvider.get()).clear();
    }

}
