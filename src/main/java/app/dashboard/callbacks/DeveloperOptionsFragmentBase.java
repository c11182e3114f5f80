/*
 * Base class that sets up injection and context wrapping for a DeveloperOptionsFragment. On the
 * first attach it creates a context wrapper and fetches the component from a lazily built
 * provider; the component is only type-checked and null-checked, and no method is called on it.
 * getContext and onGetLayoutInflater return wrappers bound to this fragment, and the provider, the
 * wrapper and the injected flag are state shared by these methods.
 */
package app.dashboard.callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.android.gms.internal.mlkit_vision_barcode.ea_2;
import com.google.android.gms.internal.mlkit_vision_barcode.fa_2;
import com.pelvatix.homeapp.app.dashboard.fragments.DeveloperOptionsFragment;
import com.pelvatix.homeapp.common.view.BaseFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class DeveloperOptionsFragmentBase<VB extends androidx.viewbinding.ViewBinding> extends BaseFragment<VB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  public volatile app.di.hilt.LazyComponentProvider componentManager;

  public final Object componentLock;

  /**
   * Guards the injection block: it is set before the fetch, so later attaches and the second
   * onAttach overload skip that block.
   */
  public boolean injected;

  public app.di.hilt.InflaterContextWrapper contextWrapper;

  /**
   * Stays false until ensureContextWrapper runs; when true, getContext keeps returning the wrapper
   * after the fragment loses its host context.
   */
  public boolean hasParentContext;

  public DeveloperOptionsFragmentBase() {
    componentLock = new Object();
    injected = false;
  }

  /**
   * Lazy and one-shot: the first call that finds no wrapper fixes both the wrapper and the flag.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      Context application = super.getContext();
      contextWrapper = new app.di.hilt.InflaterContextWrapper(application, this);
      hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
    // The per-call wrapper is built from the inflater, not from the contextWrapper field, so
    // inflation does not need ensureContextWrapper to have run.
    return baseInflater.cloneInContext(new app.di.hilt.InflaterContextWrapper(baseInflater, this));
  }

  @Override
  public final void onAttach(Context activity) {
    super.onAttach(activity);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // If b() returns something that is not a DeveloperOptionsFragmentInjector, this cast throws
      // ClassCastException.
      DeveloperOptionsFragmentInjector injector = (DeveloperOptionsFragmentInjector) generatedComponent();
      DeveloperOptionsFragment fragment = (DeveloperOptionsFragment) this;
      // throws if the component is null
      injector.getClass();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    app.di.hilt.InflaterContextWrapper contextWrapper = this.contextWrapper;
    // True when no wrapper exists yet, or when the activity of the existing wrapper is this same
    // activity.
    ea_2.l(contextWrapper == null || app.di.hilt.LazyComponentProvider.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Placed after the activity comparison so that a second attach is compared against the wrapper
    // from the first.
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      DeveloperOptionsFragmentInjector injector = (DeveloperOptionsFragmentInjector) generatedComponent();
      DeveloperOptionsFragment fragment = (DeveloperOptionsFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().getComponent();
  }

  @Override
  public final app.di.hilt.LazyComponentProvider componentManager() {
    // The volatile field plus the lock give one provider per instance, even if several threads ask
    // for it at once.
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
    // Example: after attach with hasParentContext true and the host gone, the host context is null
    // but the flag is set, so the existing wrapper is returned.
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
