/*
 * Attach-time injection plumbing for one dashboard fragment class on top of BaseFragment. Each
 * onAttach wraps the host context once, looks up a lazily created component and casts it to
 * AltaZaDashboardEntryPoint. getContext returns that shared wrapper, while onGetLayoutInflater
 * builds a fresh one per inflater. The component holder is created once under componentLock, and
 * all overrides are final.
 */
package app.altaza.callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.di.hilt.InflaterContextWrapper;
import app.di.hilt.LazyComponentProvider;
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2;
import com.google.android.gms.internal.mlkit_vision_barcode.fa_2;
import com.pelvatix.homeapp.common.view.BaseFragment;
import com.pelvatix.homeapp.altaza.activitydashboard.view.fragment.AltaZaDashboardFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Base for AltaZaDashboardFragment. onAttach casts this to that class, so another subclass
 * throws ClassCastException when first attached.
 */
public abstract class AltaZaDashboardFragmentBase<VB extends androidx.viewbinding.ViewBinding> extends BaseFragment<VB> implements dagger.hilt.internal.GeneratedComponentManager {
    public InflaterContextWrapper contextWrapper;
    /**
     * Flipped to true before generatedComponent runs, so a second onAttach call, or a retry after
     * a failing lookup, skips the block.
     */
    public boolean componentInjectionDone = false;
    /**
     * Only written inside ensureContextWrapper, so true implies contextWrapper is already set.
     */
    public boolean contextReady;

    public volatile LazyComponentProvider componentManager = null;
    public final Object componentLock = new Object();


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!componentInjectionDone) {
            componentInjectionDone = true;
            AltaZaDashboardEntryPoint entryPoint = (AltaZaDashboardEntryPoint) generatedComponent();
            AltaZaDashboardFragment fragment = (AltaZaDashboardFragment) this;
            // Dereferencing the entry point through getClass() makes a null component fail here
            // with NullPointerException.
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The condition passes if no wrapper exists yet or the wrapper's activity is the one now
        // attaching; a retained fragment moving to a new activity makes it false.
        ea_2.l(contextWrapper == null || LazyComponentProvider.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!componentInjectionDone) {
            componentInjectionDone = true;
            AltaZaDashboardEntryPoint entryPoint = (AltaZaDashboardEntryPoint) generatedComponent();
            AltaZaDashboardFragment fragment = (AltaZaDashboardFragment) this;
            entryPoint.getClass();
        }
    }

    /**
     * Only the first call with no wrapper does any work. It is reached from onAttach while
     * attached, or from getContext only when the host context is non-null or a wrapper already
     * exists.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new InflaterContextWrapper(context, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked with the volatile field and componentLock, so concurrent callers build
        // exactly one LazyComponentProvider.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new LazyComponentProvider(this);
                }
            }
        }
        return componentManager.getComponent();
    }


    @Override
    public final Context getContext() {
        // Null is returned only when the host context is gone and the flag read at wrapper
        // creation was false.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        return fa_2.h(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new InflaterContextWrapper(inflater, this));
    }

}
