/*
 * Abstract base for view-binding fragments that supplies a dependency-injection component and a
 * wrapped context to its subclass. The component provider is created lazily, at most once, under a
 * lock. Both onAttach overloads follow the same order: the superclass attaches first, then the
 * context wrapper is built, and only on the first attach the component is fetched and cast.
 * getContext, the layout inflater and the default view-model factory each return versions tied to
 * this fragment.
 */
package com.pelvatix.homeapp.networkmanagament.equipment.fragment.speedtest;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.di.hilt.InflaterContextWrapper;
import app.di.hilt.LazyComponentProvider;
import com.pelvatix.homeapp.common.view.BaseFragment;

import com.google.android.gms.internal.mlkit_vision_barcode.ea_2;
import com.google.android.gms.internal.mlkit_vision_barcode.fa_2;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltInjectedBindingDialogFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {

    /**
     * generatedComponent reads this without the lock, so it is volatile: a provider built by one
     * thread becomes visible to the others.
     */
    public volatile LazyComponentProvider componentManager;
    public final Object componentLock = new Object();
    /**
     * The flag is set before the casts run, so later attaches skip them even if the first cast
     * threw.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(@NonNull Context context) {
        // This must come before initContext, because the wrapper is built from super.getContext(),
        // which stays null until the host attaches.
        super.onAttach(context);
        initContext();
        if (!injected) {
            injected = true;
            // The entry point declares no members; only the type checks remain
            DialogBindingEntryPoint entryPoint = (DialogBindingEntryPoint) generatedComponent();
            // On the first attach, any subclass other than SpeedTestHistoryFragment fails here
            // with a ClassCastException.
            SpeedTestHistoryFragment fragment = (SpeedTestHistoryFragment) this;
        }
    }

    @Deprecated
    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // The condition holds when no wrapper exists yet, or when the wrapper resolves to the
        // activity now attaching. componentContext is never reset, so attaching a second time to a
        // different activity makes the condition false.
        ea_2.l(
                componentContext == null
                        || LazyComponentProvider.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initContext();
        if (!injected) {
            injected = true;
            // The entry point declares no members; only the type checks remain
            DialogBindingEntryPoint entryPoint = (DialogBindingEntryPoint) generatedComponent();
            SpeedTestHistoryFragment fragment = (SpeedTestHistoryFragment) this;
        }
    }

    @Nullable
    @Override
    public final Context getContext() {
        // Before attach, super.getContext() is null and the flag is false, so this returns null.
        // If the flag was set true, the wrapper is returned even when there is no host context.
        if (super.getContext() == null && !hasInjectedContext) {
            return null;
        }

        initContext();
        return componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone keeps the inflater's settings, but the views it inflates get a context built
        // from the original inflater and this fragment.
        return inflater.cloneInContext(new InflaterContextWrapper(inflater, this)); // Used for DI
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return fa_2.h(this, super.getDefaultViewModelProviderFactory()); // Used for DI
    }

    @NonNull
    @Override
    public final Object generatedComponent() {
        // This is double-checked locking. The outer test avoids the lock once the provider exists,
        // and the inner test stops two threads from both creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new LazyComponentProvider(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContext() {
        // Only the first call creates the wrapper; later calls, including those after a re-attach,
        // keep that wrapper and its flag.
        if (componentContext == null) {
            componentContext = new InflaterContextWrapper(super.getContext(), this); // Used for DI
            hasInjectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    public InflaterContextWrapper componentContext;
    public boolean hasInjectedContext;
}
