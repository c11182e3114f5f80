/*
 * Gives the add-phone-number fragment its Hilt plumbing on top of BaseFragment. generatedComponent
 * builds one LazyComponentProvider per instance on demand, and initializeComponentContext wraps
 * the host context once. Both onAttach overloads run that setup and then, guarded by one shared
 * flag, fetch the component as AddPhoneNumberComponent.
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
import com.pelvatix.homeapp.altaza.settings.view.fragment.AddPhoneNumberFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import app.di.hilt.InflaterContextWrapper;
import app.di.hilt.LazyComponentProvider;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class AddPhoneNumberFragmentBase<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {
    public InflaterContextWrapper componentContext;
    /**
     * Set only on the first initializeComponentContext call, from FragmentGetContextFix; while
     * false, getContext returns null whenever the host context is null.
     */
    public boolean disableGetContext;
    public volatile LazyComponentProvider componentManager = null;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads, so the component lookup happens once per instance even
     * when the fragment is attached again later.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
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
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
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
            AddPhoneNumberComponent component = (AddPhoneNumberComponent) generatedComponent();
            // The cast demands an AddPhoneNumberFragment; any other subclass fails here with
            // ClassCastException.
            AddPhoneNumberFragment fragment = (AddPhoneNumberFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        InflaterContextWrapper context = this.componentContext;
        // componentContext is captured before setup, so the first attach always passes the
        // condition; a later attach passes only when LazyComponentProvider.findActivity maps the
        // old wrapper to this same Activity.
        ea_2.l(context == null || LazyComponentProvider.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            AddPhoneNumberComponent component = (AddPhoneNumberComponent) generatedComponent();
            AddPhoneNumberFragment fragment = (AddPhoneNumberFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call makes a new wrapper around the inflater from the superclass and binds the
        // clone to it, so inflated views carry the wrapper as their context.
        return onGetLayoutInflater.cloneInContext(new InflaterContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return fa_2.h(this, super.getDefaultViewModelProviderFactory());
    }
}
