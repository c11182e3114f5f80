/*
 * Hilt component manager that builds its component once, on first request, from the source chosen
 * by the constructor: either a ComponentFactory or a fragment whose host activity supplies the
 * parent component. getComponent uses double-checked locking on the volatile field, so concurrent
 * callers share one instance and later calls skip the lock. findActivity walks a wrapper's chain
 * of base contexts to the first Activity.
 */
package app.di.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.mlkit_vision_barcode.ea_2;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import entrypoint.EntryPointResolver;
import app.appinit.ComponentFactory;
import app.home4.EnabledFlagsModule;
import app.home4.HomeComponent;

public final class LazyComponentProvider implements GeneratedComponentManager {
    /**
     * Volatile so a component published inside the lock is visible to callers that take the
     * unlocked fast path.
     */
    public volatile GeneratedComponent component;
    // 0: component comes from a factory, 1: component is built for a fragment
    public final int mode;
    public final Object lock;
    public final Object source;

    public LazyComponentProvider(ComponentFactory supplier) {
        this.mode = 0;
        this.lock = new Object();
        this.source = supplier;
    }

    public LazyComponentProvider(Fragment fragment) {
        this.mode = 1;
        this.lock = new Object();
        this.source = fragment;
    }

    /**
     * Returns the last context reached when the chain holds no Activity.
     */
    public static final Context findActivity(InflaterContextWrapper wrapper) {
        Context context = wrapper;
        // The Activity check is needed because an Activity is itself a ContextWrapper and would
        // otherwise be unwrapped past.
        while ((context instanceof ContextWrapper) && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    public final HomeComponent createFragmentComponent() {
        Fragment fragment = (Fragment) this.source;
        // A detached fragment has no host, so building the component is refused with this message.
        if (fragment.getHost() == null) {
            throw new NullPointerException("Hilt Fragments must be attached before creating the component.");
        }
        ea_2.l(fragment.getHost() instanceof GeneratedComponentManager, "Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: %s", fragment.getHost().getClass());
        // The host's LockSharedState entry point supplies the two parent parts the new
        // HomeComponent is built from.
        EnabledFlagsModule activityComponent = (EnabledFlagsModule) (LockSharedState) EntryPointResolver.resolve(fragment.getHost(), LockSharedState.class);
        return new HomeComponent(activityComponent.component, activityComponent.selfComponent);
    }

    @Override
    public final Object generatedComponent() {
        return getComponent();
    }

    public final Object getComponent() {
        // Mode 0 builds from the factory; any other value builds from the fragment.
        switch (mode) {
            case 0:
                if (component == null) {
                    synchronized (lock) {
                        // The second check inside the lock keeps a thread that waited from
                        // building a second component.
                        if (component == null) {
                            this.component = (GeneratedComponent) ((ComponentFactory) source).create();
                        }
                    }
                }
                return this.component;
            default:
                if (component == null) {
                    synchronized (lock) {
                        if (component == null) {
                            this.component = createFragmentComponent();
                        }
                    }
                }
                return this.component;
        }
    }
}
