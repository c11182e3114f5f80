/*
 * Gives its SubmitFeedbackFragment subclass a Hilt component and a wrapped context. On attach it
 * wraps the host context once in an InflaterContextWrapper, then resolves the component a single
 * time, casting it to the empty SubmitFeedbackEntryPoint and this to SubmitFeedbackFragment.
 * getContext and onGetLayoutInflater supply wrappers for lookups and inflation, while
 * generatedComponent creates its LazyComponentProvider lazily inside a lock.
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
import com.pelvatix.homeapp.app.dashboard.fragments.SubmitFeedbackFragment;
import com.pelvatix.homeapp.common.view.BaseFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class SubmitFeedbackHiltBase<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {
    /**
     * Flipped before resolution, so whichever onAttach overload runs again later skips the casts.
     */
    public boolean injected;
    /**
     * Stored together with the wrapper; when true, getContext still returns the wrapper while the
     * fragment's own context is null.
     */
    public boolean contextWrapFlag;

    public InflaterContextWrapper componentManager;

    /**
     * Volatile so the lock-free first check in generatedComponent reads a fully constructed
     * provider.
     */
    public volatile LazyComponentProvider generatedComponent;

    public final Object componentLock = new Object();

    public SubmitFeedbackHiltBase() {
        super();
        injected = false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        initComponentManager();

        if (!injected) {
            injected = true;
            SubmitFeedbackEntryPoint entryPoint = (SubmitFeedbackEntryPoint) generatedComponent();
            // Fails with ClassCastException if this is not a SubmitFeedbackFragment, tying the
            // base to that one subclass.
            SubmitFeedbackFragment fragment = (SubmitFeedbackFragment) this;
            // null check on the resolved component
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Passes ea_2.l the condition that no wrapper exists yet or the wrapper's activity matches
        // the one attaching now, plus the message text.
        ea_2.l(
                componentManager == null ||
                        LazyComponentProvider.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");

        initComponentManager();

        if (!injected) {
            injected = true;
            SubmitFeedbackEntryPoint entryPoint = (SubmitFeedbackEntryPoint) generatedComponent();
            SubmitFeedbackFragment fragment = (SubmitFeedbackFragment) this;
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
     * Takes the context from super, since this class's getContext calls back into this method;
     * repeat calls do nothing once the wrapper is set.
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
        // Null when there is no host context and the flag is false; any other case yields the
        // wrapper, built on demand.
        if (super.getContext() == null && !contextWrapFlag) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Gives fa_2.h this fragment and the inherited factory, returning its result.
        return fa_2.h(this, super.getDefaultViewModelProviderFactory());
    }
}
