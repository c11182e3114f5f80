package app.altaza.callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import com.google.android.gms.internal.mlkit_vision_barcode.ea_2;
import com.google.android.gms.internal.mlkit_vision_barcode.fa_2;
import com.google.android.gms.internal.mlkit_vision_barcode.n2_2;
import com.pelvatix.homeapp.common.view.BaseFragment;
import com.pelvatix.homeapp.altaza.activitydashboard.view.fragment.AltaZaDashboardFragment;

/**
 * Base for AltaZaDashboardFragment. onAttach casts this to that class, so another subclass
 * throws ClassCastException when first attached.
 */
public abstract class AltaZaDashboardFragmentBase<VB extends androidx.viewbinding.ViewBinding> extends BaseFragment<VB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    public jo.l_2 contextWrapper;
    public boolean componentInjectionDone = false;
    public boolean contextReady;

    public volatile jo.g_2 componentManager = null;
    public final Object componentLock = new Object();


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Setting the flag before the lookup keeps this block to one run per instance, whichever
        // onAttach overload comes first.
        if (!componentInjectionDone) {
            componentInjectionDone = true;
            AltaZaDashboardEntryPoint entryPoint = (AltaZaDashboardEntryPoint) b();
            AltaZaDashboardFragment fragment = (AltaZaDashboardFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The condition holds only before the first wrapper exists, or when the wrapper's c() is
        // the same activity being attached.
        ea_2.l(contextWrapper == null || jo.g_2.c(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!componentInjectionDone) {
            componentInjectionDone = true;
            AltaZaDashboardEntryPoint entryPoint = (AltaZaDashboardEntryPoint) b();
            AltaZaDashboardFragment fragment = (AltaZaDashboardFragment) this;
            entryPoint.getClass();
        }
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // This must call super.getContext(): the overridden getContext() calls this method and
            // would recurse while contextWrapper is null.
            Context context = super.getContext();
            contextWrapper = new jo.l_2(context, this);
            contextReady = n2_2.d(super.getContext());
        }
    }

    @Override
    public final Object b() {
        // Double-checked with the volatile field and componentLock, so concurrent callers build
        // exactly one jo.g_2.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new jo.g_2(this);
                }
            }
        }
        return componentManager.b();
    }


    @Override
    public final Context getContext() {
        // Null only when the base has no context and contextReady is false. contextReady is
        // computed once, when the wrapper is made.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory() {
        return fa_2.h(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new jo.l_2(inflater, this));
    }

}
