/*
 * Base fragment that handles dependency injection for its subclass. On attach it wraps the host
 * context in an InflaterContextWrapper once, then injects from a component that is created lazily.
 * That component's holder is created under a lock and cached in a volatile field. getContext and
 * onGetLayoutInflater hand out wrapped contexts. injectFragment casts this to
 * ErrorControllerFragment, so any other subclass fails on attach.
 */
package app.dashboard.init;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.mlkit_vision_barcode.ea_2;
import com.google.android.gms.internal.mlkit_vision_barcode.fa_2;
import com.pelvatix.homeapp.app.appstart.error.ErrorControllerFragment;
import com.pelvatix.homeapp.common.view.BaseFragment;

import app.di.hilt.InflaterContextWrapper;
import app.di.hilt.LazyComponentProvider;
import app.home4.HomeComponent;
import app.network2.NetworkStateLiveData;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltInjectedFragment<VB extends androidx.viewbinding.ViewBinding> extends BaseFragment<VB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Set when the wrapper is created; when true, getContext keeps returning the wrapper even
     * after the base context is gone.
     */
    public boolean contextInitialized;
    /**
     * Volatile so the double-checked creation in componentManager gives other threads a fully
     * built provider.
     */
    public volatile LazyComponentProvider generatedComponentCache;
    public InflaterContextWrapper componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        // AndroidX's onAttach(Context) also calls onAttach(Activity), so both overrides run on one
        // attach; the injected flag makes the second pass a no-op.
        super.onAttach(context);
        ensureComponentManager();
        injectFragment();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        InflaterContextWrapper inflaterContextWrapper = this.componentManager;
        // The condition holds when no wrapper exists yet, or when the existing wrapper's activity
        // is this same activity.
        ea_2.l(inflaterContextWrapper == null || LazyComponentProvider.findActivity(inflaterContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectFragment();
    }

    public final void ensureComponentManager() {
        // The wrapper is created only once and reused on later attaches, which is why
        // onAttach(Activity) checks that the activity is the same.
        if (this.componentManager == null) {
            this.componentManager = new InflaterContextWrapper(super.getContext(), this);
            this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The application component's first provider gives the NetworkStateLiveData.
        ((ErrorControllerFragment) this).networkStateLiveData = (NetworkStateLiveData) ((HomeComponent) generatedComponent()).homeComponent.firstProvider.get();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().getComponent();
    }

    @Override
    public final LazyComponentProvider componentManager() {
        // The unlocked read skips the lock once the provider exists; the second read inside the
        // lock stops two racing threads from each creating a provider.
        if (this.generatedComponentCache == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentCache == null) {
                    this.generatedComponentCache = new LazyComponentProvider(this);
                }
            }
        }
        return this.generatedComponentCache;
    }

    @Override
    public final Context getContext() {
        // Returns the wrapper while a base context exists. After detach it returns null unless
        // contextInitialized is true.
        if (super.getContext() != null || this.contextInitialized) {
            ensureComponentManager();
            return this.componentManager;
        }
        return null;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return fa_2.h(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Returns a clone of the base inflater whose context is a new InflaterContextWrapper built
        // from that inflater and this fragment; the base inflater itself is left unchanged.
        return onGetLayoutInflater.cloneInContext(new InflaterContextWrapper(onGetLayoutInflater, this));
    }
}
