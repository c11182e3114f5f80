/*
 * Supplies the device-list settings fragment with Hilt component access and context wrapping on
 * top of BaseFragment. The host context is wrapped in InflaterContextWrapper on first need and
 * returned by getContext. Layout inflaters are cloned onto a fresh wrapper, and the ViewModel
 * factory passes through fa_2.h. Attaching fetches the generated component as
 * SettingsDeviceListComponent once per instance.
 */
package app.binding2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.mlkit_vision_barcode.ea_2;
import com.google.android.gms.internal.mlkit_vision_barcode.fa_2;
import com.pelvatix.homeapp.common.view.BaseFragment;
import com.pelvatix.homeapp.altaza.settings.view.fragment.SettingsDeviceListFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import app.di.hilt.InflaterContextWrapper;
import app.di.hilt.LazyComponentProvider;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class SettingsDeviceListFragmentBase<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {
    public InflaterContextWrapper componentContext;
    public boolean disableGetContext;
    public volatile LazyComponentProvider componentManager = null;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the unlocked read is cheap once the provider exists, and the
        // read under componentLock keeps a race from creating two providers; volatile makes the
        // published provider visible.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new LazyComponentProvider(this);
                }
            }
        }
        return this.componentManager.getComponent();
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new InflaterContextWrapper(super.getContext(), this);
            // Evaluated only together with the wrapper's creation, so the flag reflects the first
            // host context and never changes afterwards.
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null is returned only while the flag is false; with it true, the wrapper comes back even
        // without a host context.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // Resolves the component for this fragment; nothing further is injected.
            SettingsDeviceListComponent component = (SettingsDeviceListComponent) generatedComponent();
            // Casting to SettingsDeviceListFragment means only that subclass can attach without a
            // ClassCastException.
            SettingsDeviceListFragment fragment = (SettingsDeviceListFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        InflaterContextWrapper context = this.componentContext;
        // The condition holds on first attach, since componentContext is read before setup;
        // afterwards it holds only when findActivity on the stored wrapper gives back this same
        // Activity.
        ea_2.l(context == null || LazyComponentProvider.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            SettingsDeviceListComponent component = (SettingsDeviceListComponent) generatedComponent();
            SettingsDeviceListFragment fragment = (SettingsDeviceListFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new InflaterContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return fa_2.h(this, super.getDefaultViewModelProviderFactory());
    }
}
