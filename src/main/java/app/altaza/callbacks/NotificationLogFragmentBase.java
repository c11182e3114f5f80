/*
 * Attach-time injection plumbing for NotificationLogFragment. Each attach ensures one
 * InflaterContextWrapper around the host context, and the first attach casts a lazily built
 * component to NotificationLogEntryPoint. getContext returns that same wrapper, and
 * onGetLayoutInflater clones inflaters into fresh wrappers. componentLock guards the one-time
 * creation of the LazyComponentProvider, and all overrides are final.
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
import com.pelvatix.homeapp.altaza.activitydashboard.view.fragment.NotificationLogFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * onAttach casts this to NotificationLogFragment, so another subclass throws ClassCastException
 * when first attached.
 */
public abstract class NotificationLogFragmentBase<VB extends androidx.viewbinding.ViewBinding> extends BaseFragment<VB> implements dagger.hilt.internal.GeneratedComponentManager {
    public InflaterContextWrapper contextWrapper;
    /**
     * Raised before the lookup so the block runs once per instance, even across both overloads or
     * after a throw.
     */
    public boolean componentInjectionDone = false;
    /**
     * Only ensureContextWrapper sets it, together with the wrapper, so true means a wrapper
     * exists.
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
            NotificationLogEntryPoint entryPoint = (NotificationLogEntryPoint) generatedComponent();
            NotificationLogFragment fragment = (NotificationLogFragment) this;
            // getClass() turns a null component into a NullPointerException during attach.
            entryPoint.getClass();

        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The condition passes unless a wrapper already exists and resolves to a different
        // activity from the one attaching.
        ea_2.l(contextWrapper == null || LazyComponentProvider.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!componentInjectionDone) {
            componentInjectionDone = true;
            NotificationLogEntryPoint entryPoint = (NotificationLogEntryPoint) generatedComponent();
            NotificationLogFragment fragment = (NotificationLogFragment) this;
            entryPoint.getClass();

        }
    }


    /**
     * A no-op once contextWrapper is set, so the wrapper and the flag reflect the first attach's
     * host context.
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
        // Double-checked with the volatile field and componentLock, so concurrent callers share
        // one fully built LazyComponentProvider.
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
        // Example: after detach with contextReady true, super.getContext() is null, but the stored
        // wrapper is still returned.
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
        // The clone inflates with a new wrapper around the inflater as its context.
        return inflater.cloneInContext(new InflaterContextWrapper(inflater, this));
    }

}
