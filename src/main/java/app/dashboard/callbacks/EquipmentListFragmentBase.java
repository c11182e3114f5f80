/*
 * Base class that provides injection and context wrapping for an EquipmentListFragment. For each
 * instance it keeps a lazily created component provider, one context wrapper and an injected flag.
 * The first attach fetches the component, which must implement BannerData, and null-checks it
 * without calling into it. getContext and onGetLayoutInflater return wrappers bound to this
 * fragment.
 */
package app.dashboard.callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.android.gms.internal.mlkit_vision_barcode.ea_2;
import com.google.android.gms.internal.mlkit_vision_barcode.fa_2;
import com.pelvatix.homeapp.app.dashboard.fragments.EquipmentListFragment;
import com.pelvatix.homeapp.common.view.BaseFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class EquipmentListFragmentBase<VB extends androidx.viewbinding.ViewBinding> extends BaseFragment<VB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Written once under componentLock; volatile so the unlocked read in componentManager sees a
   * completed provider.
   */
  public volatile app.di.hilt.LazyComponentProvider componentManager;

  public final Object componentLock;

  /**
   * Becomes true before the fetch, so neither onAttach overload repeats injection, even when the
   * first attempt threw.
   */
  public boolean injected;

  public app.di.hilt.InflaterContextWrapper contextWrapper;

  public boolean hasParentContext;

  public EquipmentListFragmentBase() {
    componentLock = new Object();
    injected = false;
  }

  /**
   * Uses super.getContext() on purpose, because this class's getContext calls back into this
   * method.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      Context application = super.getContext();
      contextWrapper = new app.di.hilt.InflaterContextWrapper(application, this);
      hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Each call returns a fresh clone of the base inflater, with a new the fragment context wrapper as its context.
   */
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
    return baseInflater.cloneInContext(new app.di.hilt.InflaterContextWrapper(baseInflater, this));
  }

  @Override
  public final void onAttach(Context activity) {
    super.onAttach(activity);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // The component is cast to BannerData here, so the provider must yield an object of that
      // type or the cast throws.
      BannerData injector = (BannerData) generatedComponent();
      EquipmentListFragment fragment = (EquipmentListFragment) this;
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
    // Comes after the comparison, so the comparison tests the wrapper from a previous attach and
    // not a fresh one.
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      BannerData injector = (BannerData) generatedComponent();
      EquipmentListFragment fragment = (EquipmentListFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().getComponent();
  }

  @Override
  public final app.di.hilt.LazyComponentProvider componentManager() {
    // Example: two threads both see null; one takes the lock and creates the provider, and the
    // other then sees it non-null inside the lock and reuses it.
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
    // Before any attach, both the host context and the flag are unset, so this returns null rather
    // than creating a wrapper over a null context.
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
