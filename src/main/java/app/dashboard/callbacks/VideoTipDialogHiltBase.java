/*
 * Gives its VideoTipDialogFragment subclass, a DialogFragment and not a BaseFragment, a Hilt
 * component and a wrapped context. On attach it wraps the host context once in an
 * InflaterContextWrapper and resolves the component a single time, requiring it to be both
 * NavigationMarkerTwo and HomeComponent. getContext and onGetLayoutInflater hand out wrappers for
 * lookups and inflation, while generatedComponent creates its LazyComponentProvider lazily under a
 * lock.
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
import com.pelvatix.homeapp.app.dashboard.fragments.VideoTipDialogFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import app.home4.HomeComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class VideoTipDialogHiltBase extends androidx.fragment.app.DialogFragment implements GeneratedComponentManager {
    /**
     * Set before the component is resolved, so a second attach through either overload skips the
     * casts.
     */
    public boolean injected;
    /**
     * Captured once with the wrapper; when true, getContext returns the wrapper even while the
     * dialog's own context is null.
     */
    public boolean contextWrapFlag;

    public InflaterContextWrapper componentManager;

    /**
     * Volatile so that the unlocked first read in generatedComponent sees a fully built provider.
     */
    public volatile LazyComponentProvider generatedComponent;

    public final Object componentLock = new Object();

    public VideoTipDialogHiltBase() {
        super();
        this.injected = false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        initComponentManager();

        if (!this.injected) {
            this.injected = true;
            NavigationMarkerTwo entryPoint = (NavigationMarkerTwo) generatedComponent();
            // Throws ClassCastException on attach unless this dialog is a VideoTipDialogFragment.
            VideoTipDialogFragment fragment = (VideoTipDialogFragment) this;
            // throws if the component is not a HomeComponent
            ((HomeComponent) entryPoint).getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Passes ea_2.l the condition that no wrapper exists yet or the wrapper's activity is the
        // one now attaching, with the message text.
        ea_2.l(
                this.componentManager == null ||
                        LazyComponentProvider.findActivity(this.componentManager) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");

        initComponentManager();

        if (!this.injected) {
            this.injected = true;
            NavigationMarkerTwo entryPoint = (NavigationMarkerTwo) generatedComponent();
            VideoTipDialogFragment fragment = (VideoTipDialogFragment) this;
            // throws if the component is not a HomeComponent
            ((HomeComponent) entryPoint).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new InflaterContextWrapper(inflater, this));
    }

    /**
     * Reads the context from super, since this class's getContext calls back into this method;
     * after the first run it does nothing.
     */
    public final void initComponentManager() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = new InflaterContextWrapper(context, this);
            this.contextWrapFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new LazyComponentProvider(this);
                }
            }
        }
        return this.generatedComponent.getComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null when there is no host context and the flag is false; otherwise it returns
        // the wrapper, creating it first if absent.
        if (super.getContext() == null && !this.contextWrapFlag) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands fa_2.h this dialog and the inherited factory and returns what it gives back.
        return fa_2.h(this, super.getDefaultViewModelProviderFactory());
    }
}
