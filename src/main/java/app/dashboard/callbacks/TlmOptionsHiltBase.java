/*
 * Gives its TlmOptionsFragment subclass a Hilt component and a wrapped context. Attaching builds a
 * single InflaterContextWrapper over the host context and resolves the component once, casting it
 * to TlmOptionsEntryPoint and this to TlmOptionsFragment. getContext and onGetLayoutInflater
 * expose wrappers to lookups and inflated views, and generatedComponent creates its
 * LazyComponentProvider on first call behind a lock.
 */
package app.dashboard.callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import app.di.hilt.InflaterContextWrapper;
import app.di.hilt.LazyComponentProvider;
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2;
import com.google.android.gms.internal.mlkit_vision_barcode.fa_2;
import com.pelvatix.homeapp.app.dashboard.fragments.TlmOptionsFragment;
import com.pelvatix.homeapp.common.view.BaseFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class TlmOptionsHiltBase<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {
    /**
     * Set ahead of resolution, so a second attach by either overload skips the casts.
     */
    public boolean injected;
    /**
     * Taken once when the wrapper is made; when true, getContext returns the wrapper even with no
     * fragment context.
     */
    public boolean contextWrapFlag;

    public InflaterContextWrapper componentManager;

    /**
     * Volatile so the read done before taking the lock in generatedComponent sees a complete
     * provider.
     */
    public volatile LazyComponentProvider generatedComponent;

    public final Object componentLock = new Object();

    public TlmOptionsHiltBase() {
        super();
        injected = false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        initComponentManager();

        if (!injected) {
            injected = true;
            TlmOptionsEntryPoint entryPoint = (TlmOptionsEntryPoint) generatedComponent();
            // Throws ClassCastException on attach unless the concrete fragment is a
            // TlmOptionsFragment.
            TlmOptionsFragment fragment = (TlmOptionsFragment) this;
            // null check on the resolved component
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Passes ea_2.l the condition that the wrapper is unset or already belongs to this same
        // activity, along with the message text.
        ea_2.l(
                componentManager == null ||
                        LazyComponentProvider.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");

        initComponentManager();

        if (!injected) {
            injected = true;
            TlmOptionsEntryPoint entryPoint = (TlmOptionsEntryPoint) generatedComponent();
            TlmOptionsFragment fragment = (TlmOptionsFragment) this;
            // null check on the resolved component
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new InflaterContextWrapper(inflater, this));
    }

    /**
     * Calls super.getContext, since the overridden getContext would call back in here; it is a
     * no-op once the wrapper exists.
     */
    public final void initComponentManager() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new InflaterContextWrapper(context, this);
            contextWrapFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new LazyComponentProvider(this);
                }
            }
        }
        return generatedComponent.getComponent();
    }

    @Override
    public final Context getContext() {
        // No host context and the flag false gives null; in every other case the wrapper is
        // returned, built first if missing.
        if (super.getContext() == null && !contextWrapFlag) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes this fragment and the inherited factory to fa_2.h and returns its result.
        return fa_2.h(this, super.getDefaultViewModelProviderFactory());
    }
}
