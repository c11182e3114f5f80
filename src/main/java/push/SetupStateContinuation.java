/*
 * Keeps the application component and the retained component it was built with, and makes the
 * provider factory of one view model.
 */
package push;

import app.home4.ApplicationComponent;
import app.home4.BaseItemHolder;
import app.home4.ModuleBindings;
import app.home4.ProviderFactory;

/**
 * Builds the component of one view model, a child of the activity's retained component.
 */
public final class SetupStateContinuation {
    public final ApplicationComponent applicationComponent;
    public final ModuleBindings retainedComponent;

    public SetupStateContinuation(ApplicationComponent applicationComponent, ModuleBindings retainedComponent) {
        this.applicationComponent = applicationComponent;
        this.retainedComponent = retainedComponent;
    }

    /**
     * Each call makes a new factory from the application component and the given saved state.
     */
    public final ProviderFactory build(BaseItemHolder savedState) {
        return new ProviderFactory(this.applicationComponent, savedState);
    }
}
