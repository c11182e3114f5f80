/*
 * Base fragment that adds dependency-injection plumbing: a component provider created lazily and
 * guarded by componentLock, a wrapped context returned from getContext, and a one-time injection
 * step on attach. Both onAttach overloads build the context wrapper through
 * ensureComponentManager, then, on the first attach only, fetch the component and cast it to
 * AboutFragmentInjector. Layout inflaters are cloned onto a wrapper tied to this fragment, and the
 * default ViewModel factory is passed through a helper together with this fragment.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.mlkit_vision_barcode.ea_2;
import com.google.android.gms.internal.mlkit_vision_barcode.fa_2;
import com.pelvatix.homeapp.app.about.view.fragment.AboutFragment;
import com.pelvatix.homeapp.common.view.BaseFragment;

import androidx.viewbinding.ViewBinding;

import app.di.hilt.LazyComponentProvider;
import app.di.hilt.InflaterContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class InjectedFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {

    public InflaterContextWrapper contextWrapper;
    public boolean contextReady;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built provider once
     * another thread has published it.
     */
    public volatile LazyComponentProvider componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the component lookup, so a second attach of the same instance skips injection.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked: the outer test avoids the lock once the provider exists, and the inner
        // test stops two threads that both saw null from each creating one.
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
        // Returns null only while the fragment has no context and the context-fix flag was false
        // when the wrapper was built; otherwise it returns the wrapper, creating it first if
        // needed.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentManager();

        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        InflaterContextWrapper wrapper = contextWrapper;
        // A second attach must resolve to the same activity as the existing wrapper; otherwise the
        // check fails with the quoted message.
        ea_2.l(wrapper == null || LazyComponentProvider.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // Requires the component to implement AboutFragmentInjector and this instance to be an
            // AboutFragment; either cast throws ClassCastException otherwise.
            AboutFragmentInjector listener = (AboutFragmentInjector) generatedComponent();
            AboutFragment fragment = (AboutFragment) this;
            listener.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        ensureComponentManager();
        if (!injected) {
            injected = true;
            AboutFragmentInjector listener = (AboutFragmentInjector) generatedComponent();
            AboutFragment fragment = (AboutFragment) this;
            listener.getClass();
        }
    }

    public final void ensureComponentManager() {
        if (contextWrapper == null) {
            // Built once from the context present at the first call; later calls keep this wrapper
            // even if the fragment's context changes.
            contextWrapper = new InflaterContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return fa_2.h(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a wrapper around it, so views inflated for this fragment get a
        // context tied to this fragment.
        return layoutInflater.cloneInContext(new InflaterContextWrapper(layoutInflater, this));
    }
}
