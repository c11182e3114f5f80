/*
 * Provides attach-time injection for one settings fragment class. onAttach creates a context
 * wrapper once, then obtains a lazily built component cast to AltaZaSettingsEntryPoint. getContext
 * returns that same wrapper, falling back to null only when detached with contextReady false, and
 * onGetLayoutInflater inflates through a fresh wrapper. All overrides are final, fixing this order
 * for subclasses.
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
import com.pelvatix.homeapp.altaza.activitydashboard.view.fragment.AltaZaSettingsFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Base for AltaZaSettingsFragment. onAttach casts this to that class, so any other subclass
 * throws ClassCastException on first attach.
 */
public abstract class AltaZaSettingsFragmentBase<VB extends androidx.viewbinding.ViewBinding> extends HomeBaseFragment<VB> implements dagger.hilt.internal.GeneratedComponentManager {
    public InflaterContextWrapper contextWrapper;
    /**
     * Set ahead of the lookup so the block cannot run twice per instance, including after a failed
     * lookup.
     */
    public boolean componentInjectionDone = false;
    /**
     * Keeps the value read at wrapper creation; it is not refreshed on later attaches.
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
            AltaZaSettingsEntryPoint entryPoint = (AltaZaSettingsEntryPoint) generatedComponent();
            AltaZaSettingsFragment fragment = (AltaZaSettingsFragment) this;
            // A null component makes getClass() throw NullPointerException here.
            entryPoint.getClass();

        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The condition passes on a first attach or on a re-attach to the activity the wrapper
        // already resolves to.
        ea_2.l(contextWrapper == null || LazyComponentProvider.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!componentInjectionDone) {
            componentInjectionDone = true;
            AltaZaSettingsEntryPoint entryPoint = (AltaZaSettingsEntryPoint) generatedComponent();
            AltaZaSettingsFragment fragment = (AltaZaSettingsFragment) this;
            entryPoint.getClass();
        }
    }

    /**
     * Only the first call with contextWrapper null creates the wrapper and reads the flag; every
     * later call is a no-op.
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
        // Double-checked with the volatile field and componentLock, so concurrent callers never
        // build two LazyComponentProvider instances.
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
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        // Final, so subclasses cannot supply another factory; the superclass factory is fetched
        // afresh on each call.
        return fa_2.h(this, super.getDefaultViewModelProviderFactory());

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by the returned clone get a new InflaterContextWrapper around the
        // inflater as their context.
        return inflater.cloneInContext(new InflaterContextWrapper(inflater, this));
    }
}
