/*
 * Supplies a view-binding fragment with a lazily built dependency component and a wrapped context.
 * The first attach wraps the host context in an InflaterContextWrapper and runs the one-time
 * injection checks; getContext and onGetLayoutInflater then hand out wrappers, and
 * generatedComponent shares one LazyComponentProvider across threads.
 */
package app.fragment3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.mlkit_vision_barcode.ea_2;
import com.google.android.gms.internal.mlkit_vision_barcode.fa_2;
import com.pelvatix.homeapp.app.appstart.splash.SplashFragment;
import com.pelvatix.homeapp.common.view.BaseFragment;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import app.di.hilt.InflaterContextWrapper;
import app.di.hilt.LazyComponentProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltBaseFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {

    /**
     * Set from the flag check in initContextWrapper; when true, getContext returns the wrapper
     * even with no host context.
     */
    public boolean contextReady;

    public volatile LazyComponentProvider componentManager;

    public final Object componentLock = new Object();

    public InflaterContextWrapper contextWrapper;
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Keeps the injection checks to one run when both onAttach overloads fire.
        if (!this.injected) {
            this.injected = true;
            // only the type checks of the component and the fragment remain
            ((FragmentThreeListener) generatedComponent()).getClass();
            // Requires this instance to be a SplashFragment; any other subclass throws
            // ClassCastException here.
            SplashFragment fragment = (SplashFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        final InflaterContextWrapper wrapper = this.contextWrapper;
        ea_2.l(wrapper == null || LazyComponentProvider.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // only the type checks of the component and the fragment remain
            ((FragmentThreeListener) generatedComponent()).getClass();
            SplashFragment fragment = (SplashFragment) this;
        }
    }

    /**
     * Builds the wrapper at most once, from the context super holds after attaching, so a later
     * attach keeps the first wrapper.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new InflaterContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating a provider; the volatile field publishes it.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new LazyComponentProvider(this);
                }
            }
        }
        return this.componentManager.getComponent();
    }

    @Override
    public final Context getContext() {
        // Null only while there is no host context and contextReady is false.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return fa_2.h(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the inflater afresh so inflated views see the wrapped context.
        return inflater.cloneInContext(new InflaterContextWrapper(inflater, this));
    }
}
