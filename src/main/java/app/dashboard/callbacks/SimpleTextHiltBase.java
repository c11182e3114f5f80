/*
 * Gives its SimpleTextFragment subclass a Hilt component and a wrapped context. Attaching wraps
 * the host context in one InflaterContextWrapper, then resolves the component a single time,
 * casting it to SimpleTextEntryPoint and this to SimpleTextFragment. getContext and
 * onGetLayoutInflater return wrappers so lookups and inflated views go through them, and
 * generatedComponent builds its LazyComponentProvider on first use under a lock.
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
import com.pelvatix.homeapp.app.dashboard.fragments.SimpleTextFragment;
import com.pelvatix.homeapp.common.view.BaseFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class SimpleTextHiltBase<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {
    /**
     * Turned on before the component is resolved, so repeat attaches, through either overload,
     * skip resolution.
     */
    public boolean injected;
    /**
     * Captured once with the wrapper; when true, getContext hands out the wrapper even though the
     * fragment's own context is null.
     */
    public boolean contextWrapFlag;

    public InflaterContextWrapper componentManager;

    /**
     * Volatile so that the check made outside the lock in generatedComponent never sees a
     * half-built provider.
     */
    public volatile LazyComponentProvider generatedComponent;

    public final Object componentLock = new Object();

    public SimpleTextHiltBase() {
        super();
        injected = false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        initComponentManager();

        if (!injected) {
            injected = true;
            SimpleTextEntryPoint entryPoint = (SimpleTextEntryPoint) generatedComponent();
            // A concrete fragment other than SimpleTextFragment makes this cast throw
            // ClassCastException on attach.
            SimpleTextFragment fragment = (SimpleTextFragment) this;
            // null check on the resolved component
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Passes ea_2.l the condition that there is no wrapper yet or the wrapper belongs to this
        // same activity, with the message text.
        ea_2.l(
                componentManager == null ||
                        LazyComponentProvider.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");

        initComponentManager();

        if (!injected) {
            injected = true;
            SimpleTextEntryPoint entryPoint = (SimpleTextEntryPoint) generatedComponent();
            SimpleTextFragment fragment = (SimpleTextFragment) this;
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
     * Uses super.getContext because the overridden getContext calls this method again; once the
     * wrapper exists this does nothing.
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
        // Returns null only when there is no host context and the flag is false; otherwise it
        // returns the wrapper, creating it if needed.
        if (super.getContext() == null && !contextWrapFlag) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes fa_2.h this fragment and the inherited factory and returns what it gives back.
        return fa_2.h(this, super.getDefaultViewModelProviderFactory());
    }
}
