/*
 * Base for a fragment that lazily creates its dependency component and exposes a context wrapping
 * that component. The LazyComponentProvider is created at most once, under componentLock. The
 * wrapper context is built on first use by getContext or either onAttach overload. After that,
 * attach runs a single injection step that requires the component to be a ParentalControlsCallback
 * and the fragment to be a DeviceGroupCreateFragment.
 */
package app.parentalcontrols.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.mlkit_vision_barcode.ea_2;
import com.google.android.gms.internal.mlkit_vision_barcode.fa_2;
import com.pelvatix.homeapp.common.view.BaseFragment;
import com.pelvatix.homeapp.parentalcontrols.fragments.DeviceGroupCreateFragment;

import app.di.hilt.InflaterContextWrapper;
import app.di.hilt.LazyComponentProvider;
import androidx.viewbinding.ViewBinding;
import component.ComponentOwner;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltDeviceGroupCreateFragment<VB extends ViewBinding>
        extends BaseFragment<VB>
        implements ComponentOwner {

    // Guards the lazy creation of componentManager.
    public final Object componentLock = new Object();
    /**
     * Marked volatile so that a thread skipping the lock in getComponent never sees a half-built
     * provider.
     */
    public volatile LazyComponentProvider componentManager;
    public InflaterContextWrapper componentContext;

    public boolean contextReady;
    public boolean injected = false;

    @Override
    public final Object getComponent() {
        // The first check avoids locking on every call. The second check, inside the lock, keeps
        // two racing threads from each creating a provider.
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
        // The superclass has no context before attach, so null comes back here. After the wrapper
        // exists with contextReady true, the wrapper is returned even without a host context.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The condition is true when no wrapper exists yet, or when the wrapper's activity is the
        // one now attaching.
        ea_2.l(componentContext == null
                        || LazyComponentProvider.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        ensureComponentContext();
        // Injection runs after the wrapper exists and, because of the injected flag, only on the
        // first attach.
        injectIfNecessary();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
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
        // The returned inflater's context is an InflaterContextWrapper built from the original
        // inflater and this fragment.
        return layoutInflater
                .cloneInContext(new InflaterContextWrapper(layoutInflater, this));

    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = new InflaterContextWrapper(super.getContext(), this);
            // Evaluated only when the wrapper is first created; later attaches keep the first
            // result.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    private void injectIfNecessary() {
        if (!injected) {
            // The flag flips before the casts, so injection is attempted at most once per instance
            // even if a cast throws.
            injected = true;
            // Casts check that the component and this fragment have the expected types.
            ParentalControlsCallback component = (ParentalControlsCallback) getComponent();
            DeviceGroupCreateFragment fragment = (DeviceGroupCreateFragment) this;
            // Fails with NullPointerException on a null component; the cast already rejects a
            // component of another type.
            component.getClass();
        }
    }
}
