/*
 * Base fragment that gives its subclass a dependency-injection component and a wrapped context.
 * componentManager() creates one LazyComponentProvider on demand, and generatedComponent() asks it
 * for the component. Attaching builds the InflaterContextWrapper and looks up the component once,
 * guarded by the injected flag. getContext() and onGetLayoutInflater() then expose the wrapped
 * context in place of the host's own.
 */
package app.equipment.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.hilt.InflaterContextWrapper;
import app.di.hilt.LazyComponentProvider;
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2;
import com.google.android.gms.internal.mlkit_vision_barcode.fa_2;
import com.pelvatix.homeapp.common.view.BaseFragment;
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.AdvancedToolsFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class AdvancedToolsFragmentBase<VB extends androidx.viewbinding.ViewBinding> extends BaseFragment<VB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    public InflaterContextWrapper componentContextWrapper;
    public boolean injected = false;
    public final Object componentLock = new Object();
    public volatile LazyComponentProvider componentManager;
    public boolean contextInjected;

    public final void initContextWrapper() {
        // Only the first call does any work, so the wrapper and contextInjected stay bound to the
        // context present at that moment.
        if (componentContextWrapper == null) {
            Context superContext = super.getContext();
            componentContextWrapper = new InflaterContextWrapper(superContext, this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final LazyComponentProvider componentManager() {
        // Double-checked locking on a volatile field: the unlocked check skips the lock once the
        // provider exists, and the second check inside it stops two threads from each creating a
        // provider.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new LazyComponentProvider(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Both overloads may run for one attach, so the flag limits the lookup to one run; the
        // casts throw ClassCastException unless the component implements EquipmentUiCallback and
        // this object is an AdvancedToolsFragment.
        if (!injected) {
            injected = true;
            EquipmentUiCallback injector = (EquipmentUiCallback) generatedComponent();
            AdvancedToolsFragment fragment = (AdvancedToolsFragment) this;
            // The fragment has no members to inject; the component only has to exist.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initContextWrapper: on the first attach it is still null and the condition
        // holds; on a later attach the wrapper's activity must be the same one passed in.
        InflaterContextWrapper contextWrapper = componentContextWrapper;
        ea_2.l(contextWrapper == null || LazyComponentProvider.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            EquipmentUiCallback injector = (EquipmentUiCallback) generatedComponent();
            AdvancedToolsFragment fragment = (AdvancedToolsFragment) this;
            // The fragment has no members to inject; the component only has to exist.
            injector.getClass();
        }
    }

    @Override
    public final Context getContext() {
        // Example: before any wrapper is built contextInjected is false, so a null host context
        // gives null; once the flag is true the wrapper is returned even while detached.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContextWrapper();
        return componentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return fa_2.h(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Each call wraps the superclass inflater afresh, so views inflated through the clone get
        // this fragment's wrapped context.
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return superLayoutInflater.cloneInContext(new InflaterContextWrapper(superLayoutInflater, this));
    }
}
