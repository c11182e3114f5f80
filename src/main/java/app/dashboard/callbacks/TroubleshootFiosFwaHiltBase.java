/*
 * Gives its troubleshooting fragment subclass a Hilt component and a wrapped context. On attach it
 * wraps the host context once in an InflaterContextWrapper and resolves the component a single
 * time, casting it to NavigationMarker and this to the fragment subclass. getContext and
 * onGetLayoutInflater return wrappers so lookups and inflated views use them, and
 * generatedComponent creates its LazyComponentProvider lazily under a lock.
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
import com.pelvatix.homeapp.app.dashboard.fragments.TroubleshootFiosFwaFragment;
import com.pelvatix.homeapp.common.view.BaseFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class TroubleshootFiosFwaHiltBase<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {
    /**
     * Set before the component is resolved, so later attaches through either overload skip
     * resolution.
     */
    public boolean injected;
    /**
     * Recorded together with the wrapper; when true, getContext returns the wrapper even while the
     * fragment's own context is null.
     */
    public boolean contextWrapFlag;

    public InflaterContextWrapper componentManager;

    /**
     * Volatile so that the first, unlocked null check in generatedComponent reads a fully built
     * provider.
     */
    public volatile LazyComponentProvider generatedComponent;

    public final Object componentLock = new Object();

    public TroubleshootFiosFwaHiltBase() {
        super();
        injected = false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        initComponentManager();

        if (!injected) {
            injected = true;
            // The component must implement NavigationMarker, or this cast throws
            // ClassCastException during attach.
            NavigationMarker entryPoint = (NavigationMarker) generatedComponent();
            TroubleshootFiosFwaFragment fragment = (TroubleshootFiosFwaFragment) this;
            // null check on the resolved component
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Passes ea_2.l the condition that no wrapper exists yet or the wrapper's activity is this
        // same activity, together with the message text.
        ea_2.l(
                componentManager == null ||
                        LazyComponentProvider.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");

        initComponentManager();

        if (!injected) {
            injected = true;
            NavigationMarker entryPoint = (NavigationMarker) generatedComponent();
            TroubleshootFiosFwaFragment fragment = (TroubleshootFiosFwaFragment) this;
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
     * Reads the context from super, because this class's getContext calls this method; after the
     * first run nothing changes.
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
        // Returns null with no host context and the flag false; otherwise it returns the wrapper,
        // creating it if needed.
        if (super.getContext() == null && !contextWrapFlag) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands fa_2.h this fragment and the inherited factory, returning what it produces.
        return fa_2.h(this, super.getDefaultViewModelProviderFactory());
    }
}
