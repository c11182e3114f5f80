/*
 * Gives its UnrecoverableErrorFragment subclass a Hilt component and a wrapped context. Attaching
 * wraps the host context in one InflaterContextWrapper, then resolves the component a single time,
 * casting it to NavigationArgsMarker and this to UnrecoverableErrorFragment. getContext and
 * onGetLayoutInflater supply wrappers for lookups and inflation, and generatedComponent builds its
 * LazyComponentProvider only on first use, under a lock.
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
import com.pelvatix.homeapp.app.dashboard.fragments.UnrecoverableErrorFragment;
import com.pelvatix.homeapp.common.view.BaseFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class UnrecoverableErrorHiltBase<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {
    /**
     * Turned on before resolution, so any repeat attach, through either overload, skips the casts.
     */
    public boolean injected;
    /**
     * Stored once with the wrapper; when true, getContext still returns the wrapper while the
     * fragment's own context is null.
     */
    public boolean contextWrapFlag;

    public InflaterContextWrapper componentManager;

    /**
     * Volatile so that the check made without the lock in generatedComponent sees a complete
     * provider.
     */
    public volatile LazyComponentProvider generatedComponent;

    public final Object componentLock = new Object();

    public UnrecoverableErrorHiltBase() {
        super();
        injected = false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        initComponentManager();

        if (!injected) {
            injected = true;
            // The component must implement NavigationArgsMarker, and the next cast requires an
            // UnrecoverableErrorFragment; either mismatch throws ClassCastException.
            NavigationArgsMarker entryPoint = (NavigationArgsMarker) generatedComponent();
            UnrecoverableErrorFragment fragment = (UnrecoverableErrorFragment) this;
            // null check on the resolved component
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Passes ea_2.l the condition that the wrapper is unset or belongs to this same activity,
        // plus the message text.
        ea_2.l(
                componentManager == null ||
                        LazyComponentProvider.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");

        initComponentManager();

        if (!injected) {
            injected = true;
            NavigationArgsMarker entryPoint = (NavigationArgsMarker) generatedComponent();
            UnrecoverableErrorFragment fragment = (UnrecoverableErrorFragment) this;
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
     * Uses super.getContext because the overridden getContext calls this method again; a no-op
     * once the wrapper is set.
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
        // Gives null only when there is no host context and the flag is false; otherwise it gives
        // the wrapper, built on demand.
        if (super.getContext() == null && !contextWrapFlag) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes fa_2.h this fragment and the inherited factory and returns its result.
        return fa_2.h(this, super.getDefaultViewModelProviderFactory());
    }
}
