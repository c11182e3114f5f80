/*
 * Wires one history fragment class into dependency injection. Attaching builds an
 * InflaterContextWrapper around the host context, then fetches a lazily built component and casts
 * it to AltaZaHistoryEntryPoint. That wrapper is what getContext returns, and onGetLayoutInflater
 * clones the inflater into a new wrapper. The component holder is created once per instance under
 * componentLock, and every override is final.
 */
package app.altaza.callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import home.HomeBaseFragment;

import app.di.hilt.InflaterContextWrapper;
import app.di.hilt.LazyComponentProvider;
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2;
import com.google.android.gms.internal.mlkit_vision_barcode.fa_2;
import com.pelvatix.homeapp.altaza.activitydashboard.view.fragment.AltaZaHistoryFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Base for AltaZaHistoryFragment. The cast in onAttach throws ClassCastException for any
 * other subclass.
 */
public abstract class AltaZaHistoryFragmentBase<VB extends androidx.viewbinding.ViewBinding> extends HomeBaseFragment<VB> implements dagger.hilt.internal.GeneratedComponentManager {
    public InflaterContextWrapper contextWrapper;
    /**
     * Keeps the entry-point lookup to one run per instance across both onAttach overloads; it is
     * never reset in this class.
     */
    public boolean componentInjectionDone = false;
    public boolean contextReady;

    public volatile LazyComponentProvider componentManager = null;
    public final Object componentLock = new Object();

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!componentInjectionDone) {
            componentInjectionDone = true;
            AltaZaHistoryEntryPoint entryPoint = (AltaZaHistoryEntryPoint) generatedComponent();
            AltaZaHistoryFragment fragment = (AltaZaHistoryFragment) this;
            // getClass() on a null component throws NullPointerException, stopping attach.
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The condition holds when this is the first attach or the wrapper built earlier still
        // belongs to the same activity.
        ea_2.l(contextWrapper == null || LazyComponentProvider.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!componentInjectionDone) {
            componentInjectionDone = true;
            AltaZaHistoryEntryPoint entryPoint = (AltaZaHistoryEntryPoint) generatedComponent();
            AltaZaHistoryFragment fragment = (AltaZaHistoryFragment) this;
            entryPoint.getClass();
        }
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            // Built once around the host context; later calls and later attaches reuse this
            // wrapper.
            contextWrapper = new InflaterContextWrapper(context, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field with componentLock gives one LazyComponentProvider per fragment, visible fully built
        // to every thread.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new LazyComponentProvider(this);
                }
            }
        }
        // Only creation is locked; getComponent runs on each call, outside componentLock.
        return componentManager.getComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextReady) {
            // Example: when detached with contextReady false, this gives null; with contextReady
            // true, the wrapper from the first attach comes back unchanged.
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
        // The clone's context is a new wrapper around the original inflater, so inflated views see
        // the wrapper.
        return inflater.cloneInContext(new InflaterContextWrapper(inflater, this));
    }

}
