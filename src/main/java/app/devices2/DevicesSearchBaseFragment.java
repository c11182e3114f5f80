/*
 * Supplies the injection setup for the device search fragment. Both onAttach overloads build the
 * context wrapper through initComponentContext, then on the first attach only they cast the
 * component from componentManager to DeviceRecord and null-check it. getContext returns the stored
 * wrapper, and onGetLayoutInflater clones the inflater with a wrapper bound to this fragment. The
 * component provider is built once under componentLock and returned on every later call.
 */
package app.devices2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.mlkit_vision_barcode.ea_2;
import com.google.android.gms.internal.mlkit_vision_barcode.fa_2;
import com.pelvatix.homeapp.common.view.BaseFragment;
import com.pelvatix.homeapp.networkmanagament.devices.fragment.DevicesSearchFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class DevicesSearchBaseFragment<VB extends androidx.viewbinding.ViewBinding> extends BaseFragment<VB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Filled from FragmentGetContextFix together with the wrapper; when true, getContext returns
     * the wrapper even while the host context is null.
     */
    public boolean disableGetContext;
    /**
     * Keeps the component lookup to a single run, whichever onAttach overload arrives first.
     */
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            // generatedComponent() must return a DeviceRecord or the cast throws ClassCastException. The getClass call
            // below throws if it is null.
            DeviceRecord entryPoint = (DeviceRecord) generatedComponent();
            // Throws ClassCastException when the concrete fragment is not a DevicesSearchFragment.
            DevicesSearchFragment fragment = (DevicesSearchFragment) this;
            entryPoint.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        app.di.hilt.InflaterContextWrapper contextWrapper = this.componentContext;
        // True on a first attach, when the wrapper is still null, or when the wrapper resolves to
        // this same activity.
        ea_2.l(contextWrapper == null || app.di.hilt.LazyComponentProvider.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            DeviceRecord entryPoint = (DeviceRecord) generatedComponent();
            DevicesSearchFragment fragment = (DevicesSearchFragment) this;
            entryPoint.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // With no host context, null is returned unless isFragmentGetContextFixDisabled flagged the original context.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive a context wrapper tied to this fragment.
        return onGetLayoutInflater.cloneInContext(new app.di.hilt.InflaterContextWrapper(onGetLayoutInflater, this));
    }
    public app.di.hilt.InflaterContextWrapper componentContext;
    public volatile app.di.hilt.LazyComponentProvider component;
    public final Object componentLock = new Object();
    public final void initComponentContext() {
        if (this.componentContext == null) {
            // super.getContext is used because the overridden getContext calls back into this
            // method.
            this.componentContext = new app.di.hilt.InflaterContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final app.di.hilt.LazyComponentProvider componentManager() {
        // Checked once without the lock for speed and again inside it, so at most one provider is
        // created even under concurrent calls.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new app.di.hilt.LazyComponentProvider(this);
                }
            }
        }
        return this.component;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return fa_2.h(this, super.getDefaultViewModelProviderFactory());
    }
}
