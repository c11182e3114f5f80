/*
 * Retained-lifecycle container that keeps a reference to its ApplicationComponent parent and owns
 * one lazily built ComponentCache.
 */
package app.home4;

import dagger.hilt.android.components.ActivityRetainedComponent;
import components.RetainedLifecycleComponent;
import dagger.hilt.internal.GeneratedComponent;
import lifecycle.RetainedLifecycleOwner;

public final class ModuleBindings implements RetainedLifecycleOwner, ActivityRetainedComponent, RetainedLifecycleComponent, GeneratedComponent {
    public final ModuleBindings selfModule;
    public final ApplicationComponent parentComponent;
    public final dagger.internal.Provider jsonProvider;

    public ModuleBindings(ApplicationComponent parentComponent) {
        this.selfModule = this;
        this.parentComponent = parentComponent;
        // DoubleCheck makes this provider build its ComponentCache on the first get and return
        // that same instance afterwards, so each ModuleBindings has its own single cache.
        this.jsonProvider = dagger.internal.DoubleCheck.provider(new JsonSerializerFactory());
    }
}
