/*
 * Same Hilt base as the dialog variant, for a list fragment whose component is cast to
 * DevicesStateListener. Attach wraps the host context once and injects once. The component is
 * created lazily under a lock. The fragment's context and layout inflater are then served through
 * InflaterContextWrapper instances instead of the platform context.
 */
package app.devices3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import com.google.android.gms.internal.mlkit_vision_barcode.ea_2;
import com.google.android.gms.internal.mlkit_vision_barcode.fa_2;
import com.pelvatix.homeapp.app.appstart.multiaddress.MultiAddressListFragment;
import com.pelvatix.homeapp.common.view.BaseFragment;

import app.di.hilt.LazyComponentProvider;
import app.di.hilt.InflaterContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltListFragment<VB extends androidx.viewbinding.ViewBinding> extends BaseFragment<VB>
        implements GeneratedComponentManager {
    /**
     * Created on first need and kept for the fragment's lifetime; onAttach(Activity) compares it
     * against each new activity, so a retained fragment on a new host fails there.
     */
    public InflaterContextWrapper componentContext;
    /**
     * Flag from FragmentGetContextFix taken when the wrapper is built; it decides whether
     * getContext() may answer null once the host is gone.
     */
    public boolean contextReady;
    /**
     * Volatile so the double-checked creation in generatedComponent() hands other threads a fully built object.
     */
    public volatile LazyComponentProvider componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the lookup in inject(), so repeated attach calls or both overloads together fetch
     * the component only once.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A null wrapper means first attach; later attaches must match the activity that LazyComponentProvider.findActivity
        // finds for the existing wrapper, since it is never rebuilt.
        ea_2.l(componentContext == null || LazyComponentProvider.findActivity(componentContext) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments"
                                + " should not be retained.");
        ensureComponentContext();
        inject();
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new InflaterContextWrapper(context, this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    private void inject() {
        if (!injected) {
            injected = true;
            // the entry point has nothing to inject into this fragment
            ((DevicesStateListener) generatedComponent()).getClass();
            // This cast fixes the concrete type: an instance that isn't a MultiAddressListFragment
            // throws ClassCastException during attach.
            MultiAddressListFragment fragment = (MultiAddressListFragment) this;
        }
    }


    @Override
    public final Object generatedComponent() {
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
        // Null is returned only while there is no host context and the flag is false; otherwise
        // the kept wrapper is returned, building it first if needed.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        return fa_2.h(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater clone gets its own new wrapper built from the inflater and this fragment.
        return inflater.cloneInContext(new InflaterContextWrapper(inflater, this));
    }
}
