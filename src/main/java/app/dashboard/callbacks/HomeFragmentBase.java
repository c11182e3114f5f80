/*
 * Base class adding injection and a wrapped context to a HomeFragment. Attaching creates the
 * context wrapper once, and only the first attach fetches the component from a lazily made
 * provider, casts it to HomeFragmentInjector and null-checks it. getContext and
 * onGetLayoutInflater return wrappers tied to this fragment, and the Activity overload first
 * compares the activity of any existing wrapper with the new one.
 */
package app.dashboard.callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.android.gms.internal.mlkit_vision_barcode.ea_2;
import com.google.android.gms.internal.mlkit_vision_barcode.fa_2;
import com.pelvatix.homeapp.app.dashboard.fragments.HomeFragment;
import com.pelvatix.homeapp.common.view.BaseFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HomeFragmentBase<VB extends androidx.viewbinding.ViewBinding> extends BaseFragment<VB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  public volatile app.di.hilt.LazyComponentProvider componentManager;

  public final Object componentLock;

  public boolean injected;

  /**
   * Null until ensureContextWrapper first runs, then fixed for the life of this instance.
   */
  public app.di.hilt.InflaterContextWrapper contextWrapper;

  /**
   * Taken from the host context when the wrapper is built; only getContext reads it.
   */
  public boolean hasParentContext;

  public HomeFragmentBase() {
    componentLock = new Object();
    injected = false;
  }

  /**
   * Reads the host context through super to avoid recursing into this class's getContext override.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      Context application = super.getContext();
      contextWrapper = new app.di.hilt.InflaterContextWrapper(application, this);
      hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Clones the base inflater each time, giving the clone a new the fragment context wrapper context over that inflater.
   */
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call makes a separate wrapper, unlike getContext, which reuses the contextWrapper
    // field.
    return baseInflater.cloneInContext(new app.di.hilt.InflaterContextWrapper(baseInflater, this));
  }

  @Override
  public final void onAttach(Context activity) {
    super.onAttach(activity);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // A component of another type, or a subclass that is not a HomeFragment, throws
      // ClassCastException here after injected is already set.
      HomeFragmentInjector injector = (HomeFragmentInjector) generatedComponent();
      HomeFragment fragment = (HomeFragment) this;
      // throws if the component is null
      injector.getClass();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    app.di.hilt.InflaterContextWrapper contextWrapper = this.contextWrapper;
    // Holds on first attach with no wrapper, or when the activity of the existing wrapper is this
    // activity.
    ea_2.l(contextWrapper == null || app.di.hilt.LazyComponentProvider.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Ordered after the comparison, so a first attach is compared while no wrapper exists yet.
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      HomeFragmentInjector injector = (HomeFragmentInjector) generatedComponent();
      HomeFragment fragment = (HomeFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().getComponent();
  }

  @Override
  public final app.di.hilt.LazyComponentProvider componentManager() {
    // Double-checked locking gives each instance one provider; the volatile field lets the fast
    // path see it.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new app.di.hilt.LazyComponentProvider(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Context getContext() {
    // Example: after detach with hasParentContext false, the host context is null, so null is
    // returned even though the wrapper still exists.
    if (super.getContext() == null && !hasParentContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return fa_2.h(this, super.getDefaultViewModelProviderFactory());
  }
}
