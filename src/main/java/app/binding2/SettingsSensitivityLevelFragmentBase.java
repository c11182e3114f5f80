/*
 * Prepares the sensitivity-level settings fragment for Hilt on top of BaseFragment. getContext and
 * every inflater use an InflaterContextWrapper, and the generated component comes from one lazily
 * made LazyComponentProvider. ViewModels use the factory from fa_2.h. Each onAttach overload
 * builds the wrapper first and then fetches the component as SettingsSensitivityLevelComponent,
 * only on the first attach.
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
import com.pelvatix.homeapp.altaza.settings.view.fragment.SettingsSensitivityLevelFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import app.di.hilt.InflaterContextWrapper;
import app.di.hilt.LazyComponentProvider;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class SettingsSensitivityLevelFragmentBase<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {
    /**
     * Null until initializeComponentContext runs; after that it holds the wrapper built from the
     * first host context.
     */
    public InflaterContextWrapper componentContext;
    public boolean disableGetContext;
    public volatile LazyComponentProvider componentManager = null;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Checked once without the lock and again inside it, so concurrent first calls still end
        // up sharing a single provider.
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
        // This guard makes setup idempotent, which is why both onAttach overloads and getContext
        // can call it freely.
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
            SettingsSensitivityLevelComponent component = (SettingsSensitivityLevelComponent) generatedComponent();
            // Needs this to be a SettingsSensitivityLevelFragment; other subclasses throw
            // ClassCastException here.
            SettingsSensitivityLevelFragment fragment = (SettingsSensitivityLevelFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        InflaterContextWrapper context = this.componentContext;
        // Evaluated before initializeComponentContext, so it holds on first attach; on a later
        // attach it holds only when findActivity maps the stored wrapper to the same Activity.
        ea_2.l(context == null || LazyComponentProvider.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            SettingsSensitivityLevelComponent component = (SettingsSensitivityLevelComponent) generatedComponent();
            SettingsSensitivityLevelFragment fragment = (SettingsSensitivityLevelFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // A fresh wrapper is made per call and the cloned inflater is bound to it, so inflated
        // views receive it as their context.
        return onGetLayoutInflater.cloneInContext(new InflaterContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return fa_2.h(this, super.getDefaultViewModelProviderFactory());
    }
}
