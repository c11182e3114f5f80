/*
 * Base activity that supplies a Hilt generated component on demand and a view model factory built
 * from an entry point. The component manager is created lazily under double-checked locking.
 * onCreate takes a ComponentRef from that manager and puts the default creation extras into its
 * componentManager field when that field is empty, and onDestroy clears the field. The constructor
 * registers a context-available listener that receives this activity and the tag 1.
 */
package app.common;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import app.onboarding.ComponentManager;
import app.di.hilt.ComponentRef;
import entrypoints.EntryPointResolver;
import app.home.BaseActivity;
import app.home4.ApplicationComponent;
import app.home4.EnabledFlagsModule;
import app.home4.ModuleBindings;
import push.SetupStateContinuation;
import tasks.ContextListener;

import io.InjectingViewModelFactory;
import io.ModuleEntryPoint;

import java.util.Objects;

public abstract class HiltAppCompatActivity extends BaseActivity implements GeneratedComponentManager {
    public ComponentRef savedStateHandleHolder;
    /**
     * volatile is what makes double-checked locking correct: a thread that reads a non-null value
     * also sees the fully constructed manager.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltAppCompatActivity() {
        // HiltComponentActivity registers the same listener type with the tag 2.
        addOnContextAvailableListener(new ContextListener(this, 1));
    }

    public final ComponentManager getComponentManager() {
        // The first check skips the lock once the manager exists; the second check, inside the
        // lock, stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        // The resolved entry point is cast to EnabledFlagsModule, so it must be that class. The
        // factory combines the flag map, the default factory (requireNonNull throws if the
        // superclass returned null) and a SetupStateContinuation built from the component and its
        // parent module.
        ModuleEntryPoint moduleEntryPoint = (ModuleEntryPoint) EntryPointResolver.getEntryPoint(this, ModuleEntryPoint.class);
        EnabledFlagsModule enabledFlagsModule = (EnabledFlagsModule) moduleEntryPoint;
        java.util.Map flagDefaults = enabledFlagsModule.flagDefaults();
        ApplicationComponent applicationComponent = enabledFlagsModule.component;
        ModuleBindings moduleBindings = enabledFlagsModule.parentModule;
        return new InjectingViewModelFactory(flagDefaults, Objects.requireNonNull(defaultViewModelProviderFactory), new SetupStateContinuation(applicationComponent, moduleBindings));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs only when the application is itself a generated component manager; otherwise
        // savedStateHandleHolder stays null and onDestroy skips its cleanup.
        if (getApplication() instanceof GeneratedComponentManager) {
            this.savedStateHandleHolder = getComponentManager().componentRef();
            // The field is filled only when it is empty, so a value it already holds is kept.
            if (this.savedStateHandleHolder.componentManager == null) {
                this.savedStateHandleHolder.componentManager = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the field on destroy drops the held extras; a null holder means onCreate never
        // set one.
        ComponentRef componentRef = this.savedStateHandleHolder;
        if (componentRef != null) {
            componentRef.componentManager = null;
        }
    }
}
