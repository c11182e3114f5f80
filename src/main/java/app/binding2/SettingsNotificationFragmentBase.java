/*
 * Hooks the notification settings fragment into Hilt on top of BaseFragment. A
 * LazyComponentProvider is created on first use of generatedComponent, and the host context is
 * wrapped once in InflaterContextWrapper for getContext and inflation. The default ViewModel
 * factory comes from fa_2.h. Attaching by either overload sets up the wrapper and then fetches the
 * component as SettingsNotificationComponent once.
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
import com.pelvatix.homeapp.altaza.settings.view.fragment.SettingsNotificationFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import app.di.hilt.InflaterContextWrapper;
import app.di.hilt.LazyComponentProvider;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class SettingsNotificationFragmentBase<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {
    public InflaterContextWrapper componentContext;
    public boolean disableGetContext;
    /**
     * Written once under componentLock and read without it; volatile makes that unlocked read see
     * a complete provider.
     */
    public volatile LazyComponentProvider componentManager = null;
    public final Object componentLock = new Object();
    /**
     * Flipped before the lookup in whichever onAttach runs first, so the other overload and later
     * attaches skip it.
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
            // Returns null for a detached fragment only while disableGetContext is false; the flag
            // starts false and is set once, when the wrapper is built.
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
            SettingsNotificationComponent component = (SettingsNotificationComponent) generatedComponent();
            // Only a SettingsNotificationFragment passes this cast; other subclasses throw
            // ClassCastException on first attach.
            SettingsNotificationFragment fragment = (SettingsNotificationFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        InflaterContextWrapper context = this.componentContext;
        // The wrapper is read before setup, so a first attach always satisfies the condition; on
        // reattach it holds only if findActivity on the old wrapper returns this Activity.
        ea_2.l(context == null || LazyComponentProvider.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            SettingsNotificationComponent component = (SettingsNotificationComponent) generatedComponent();
            SettingsNotificationFragment fragment = (SettingsNotificationFragment) this;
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
        // The result of fa_2.h is returned as is; this method adds nothing else.
        return fa_2.h(this, super.getDefaultViewModelProviderFactory());
    }
}
