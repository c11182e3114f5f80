/*
 * Builds an activity's dependency component lazily and at most once. generatedComponent combines
 * the application's component, taken from the Hilt application, with the bindings held by a view
 * model scoped to the activity. Both the build and componentRef go through retainedViewModel.
 * ViewModelProvider gives back the same view model for the same owner, so both see the same
 * retained state.
 */
package app.onboarding;

import android.app.Activity;
import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.di.hilt.ActivityComponentViewModel;
import app.di.hilt.ComponentRef;
import app.home4.ApplicationComponent;
import app.home4.EnabledFlagsModule;
import app.home4.ModuleBindings;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Owns the component of one activity. The component is built on first use over the
 * application's component and the activity's retained component, which lives in a view model so
 * that it survives configuration changes.
 */
public final class ComponentManager implements GeneratedComponentManager<Object> {
    public final Activity activity;
    /**
     * Volatile, so a thread that sees a non-null component outside the lock also sees it fully
     * built; the double-checked locking in generatedComponent relies on this.
     */
    private volatile Object component;
    private final Object componentLock = new Object();

    public ComponentManager(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final Object generatedComponent() {
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    ActivityComponentViewModel retained = retainedViewModel();
                    this.component = new EnabledFlagsModule(applicationComponent(), (ModuleBindings) retained.componentBuilder);
                }
            }
        }
        return this.component;
    }

    /** The holder kept with the retained component for the activity's creation extras. */
    public final ComponentRef componentRef() {
        return retainedViewModel().componentManager;
    }

    private ApplicationComponent applicationComponent() {
        Application application = this.activity.getApplication();
        // Fails early with a readable message when the application is not a generated component
        // manager, including the null case when the activity is not yet attached.
        if (!(application instanceof GeneratedComponentManager)) {
            throw new IllegalStateException("Hilt Activity must be attached to an @HiltAndroidApp Application. "
                    + (application == null ? "Did you try to access it in the activity's constructor?" : "Found: " + application.getClass()));
        }
        return (ApplicationComponent) ((GeneratedComponentManager<?>) application).generatedComponent();
    }

    private ActivityComponentViewModel retainedViewModel() {
        // The activity must be a ComponentActivity, or this cast throws ClassCastException.
        final ComponentActivity owner = (ComponentActivity) this.activity;
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
                ComponentRef ref = new ComponentRef();
                // Puts the creation extras on the ref handed to the new view model; componentRef
                // returns that view model's ComponentRef.
                ref.componentManager = extras;
                return (T) new ActivityComponentViewModel(new ModuleBindings(applicationComponent()), ref);
            }
        };
        return new ViewModelProvider(owner, factory).get(ActivityComponentViewModel.class);
    }
}
