/*
 * Gives its ReportBugFragment subclass a Hilt component and a wrapped context. On attach it builds
 * one InflaterContextWrapper around the host context, then resolves the component once, casting it
 * to ReportBugEntryPoint and this to ReportBugFragment. getContext and onGetLayoutInflater hand
 * out wrappers so lookups and inflated views see them, and generatedComponent creates its
 * LazyComponentProvider lazily under a lock.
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
import com.pelvatix.homeapp.app.dashboard.fragments.ReportBugFragment;
import com.pelvatix.homeapp.common.view.BaseFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class ReportBugHiltBase<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {
    /**
     * Set before resolving, so a later attach through either overload skips the entry-point cast.
     */
    public boolean injected;
    /**
     * Recorded once, alongside the wrapper; when true, getContext returns the wrapper even while
     * the fragment's own context is null.
     */
    public boolean contextWrapFlag;

    public InflaterContextWrapper componentManager;

    /**
     * Volatile so that the unlocked first read in generatedComponent sees a fully built provider.
     */
    public volatile LazyComponentProvider generatedComponent;

    public final Object componentLock = new Object();

    public ReportBugHiltBase() {
        super();
        injected = false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        initComponentManager();

        if (!injected) {
            injected = true;
            ReportBugEntryPoint entryPoint = (ReportBugEntryPoint) generatedComponent();
            // Throws ClassCastException if the concrete fragment is not a ReportBugFragment, so
            // attaching any other subclass fails.
            ReportBugFragment fragment = (ReportBugFragment) this;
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
            ReportBugEntryPoint entryPoint = (ReportBugEntryPoint) generatedComponent();
            ReportBugFragment fragment = (ReportBugFragment) this;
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
     * Reads super.getContext and not this.getContext, because the override calls back into this
     * method; after the first run it does nothing.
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
        // With no host context and the flag false it returns null; otherwise it returns the
        // wrapper, building it first if needed.
        if (super.getContext() == null && !contextWrapFlag) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands fa_2.h this fragment and the inherited factory and returns its result.
        return fa_2.h(this, super.getDefaultViewModelProviderFactory());
    }
}
