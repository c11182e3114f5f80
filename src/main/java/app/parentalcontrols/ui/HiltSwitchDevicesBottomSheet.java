/*
 * Base for a rounded bottom sheet that lazily builds a dependency component and hands out a
 * context wrapped around it. getComponent builds the LazyComponentProvider once under a lock. The
 * wrapper context is built the first time getContext or onAttach needs it. onAttach then performs
 * one injection step that requires the component to implement FragmentMarker and the sheet to be a
 * SwitchDevicesFragment.
 */
package app.parentalcontrols.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.mlkit_vision_barcode.ea_2;
import com.google.android.gms.internal.mlkit_vision_barcode.fa_2;
import com.pelvatix.homeapp.common.view.RoundedBottomSheetDialogFragment;
import com.pelvatix.homeapp.parentalcontrols.fragments.SwitchDevicesFragment;

import app.di.hilt.InflaterContextWrapper;
import app.di.hilt.LazyComponentProvider;
import component.ComponentOwner;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltSwitchDevicesBottomSheet
        extends RoundedBottomSheetDialogFragment
        implements ComponentOwner {

    // Guards the lazy creation of componentManager.
    public final Object componentLock = new Object();
    /**
     * volatile so the lock-free read in getComponent sees a provider that was fully published by
     * another thread.
     */
    public volatile LazyComponentProvider componentManager;
    public InflaterContextWrapper componentContext;

    public boolean contextReady;
    public boolean injected = false;

    @Override
    public final Object getComponent() {
        // Double-checked locking: only callers that see null take the lock, and the re-check
        // inside keeps the provider to a single instance.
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
        // Null is returned while the superclass has no context and no ready wrapper. With
        // contextReady true, the stored wrapper outlives the host context.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The check passed here is false only if a wrapper from an earlier attach belongs to a
        // different activity.
        ea_2.l(componentContext == null
                        || LazyComponentProvider.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        ensureComponentContext();
        injectIfNecessary();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // The wrapper is built before injection, matching the Activity overload.
        injectIfNecessary();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return fa_2.h(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation goes through a clone whose context is an InflaterContextWrapper around this
        // inflater and sheet.
        return layoutInflater
                .cloneInContext(new InflaterContextWrapper(layoutInflater, this));

    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = new InflaterContextWrapper(super.getContext(), this);
            // Set together with the wrapper from Hilt's FragmentGetContextFix flag, so it never
            // changes after the first call.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    private void injectIfNecessary() {
        if (!injected) {
            // Setting the flag first means a failed cast is not retried on a second attach.
            injected = true;
            // Casts check that the component and this fragment have the expected types.
            FragmentMarker component = (FragmentMarker) getComponent();
            SwitchDevicesFragment fragment = (SwitchDevicesFragment) this;
            // A null component throws NullPointerException here; a component of the wrong type has
            // already failed at the cast.
            component.getClass();
        }
    }
}
