/*
 * Base class that prepares injection and context wrapping for an AllVideoTipsFragment. Attaching
 * builds one context wrapper per instance, and only the first attach fetches the component from a
 * lazily created provider and calls initHomeService on it. getContext and onGetLayoutInflater give
 * out wrappers bound to this fragment rather than the bare host context. The Activity overload of
 * onAttach also compares the activity behind an existing wrapper with the new one before going on.
 */
package app.dashboard.callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.android.gms.internal.mlkit_vision_barcode.ea_2;
import com.google.android.gms.internal.mlkit_vision_barcode.fa_2;
import com.pelvatix.homeapp.app.dashboard.fragments.AllVideoTipsFragment;
import com.pelvatix.homeapp.common.view.BaseFragment;

import app.home4.HomeComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class AllVideoTipsFragmentBase<VB extends androidx.viewbinding.ViewBinding> extends BaseFragment<VB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  public volatile app.di.hilt.LazyComponentProvider componentManager;

  public final Object componentLock;

  /**
   * Set to true before the component is fetched, so the block runs once per instance even when
   * both onAttach overloads run; if the fetch or a cast throws, it is not retried.
   */
  public boolean injected;

  public app.di.hilt.InflaterContextWrapper contextWrapper;

  public boolean hasParentContext;

  public AllVideoTipsFragmentBase() {
    componentLock = new Object();
    injected = false;
  }

  /**
   * Only the first call builds the wrapper and records hasParentContext; later calls keep both,
   * even after the host changes.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      Context application = super.getContext();
      contextWrapper = new app.di.hilt.InflaterContextWrapper(application, this);
      hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Each call clones the base inflater rather than changing it. The clone's context is a new
   * the fragment context wrapper over that inflater.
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
      // Needs a component that is both an AllVideoTipsFragmentInjector and a HomeComponent, and a
      // subclass that is an AllVideoTipsFragment; otherwise ClassCastException is thrown.
      AllVideoTipsFragmentInjector injector = (AllVideoTipsFragmentInjector) generatedComponent();
      AllVideoTipsFragment fragment = (AllVideoTipsFragment) this;
      ((HomeComponent) injector).initHomeService();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    app.di.hilt.InflaterContextWrapper contextWrapper = this.contextWrapper;
    // True on the first attach, when no wrapper exists yet, or when the activity of the existing
    // wrapper is this activity.
    ea_2.l(contextWrapper == null || app.di.hilt.LazyComponentProvider.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Runs after the comparison above, so on a reattach the comparison sees the old wrapper rather
    // than one made for this activity.
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      AllVideoTipsFragmentInjector injector = (AllVideoTipsFragmentInjector) generatedComponent();
      AllVideoTipsFragment fragment = (AllVideoTipsFragment) this;
      ((HomeComponent) injector).initHomeService();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().getComponent();
  }

  @Override
  public final app.di.hilt.LazyComponentProvider componentManager() {
    // Double-checked locking on componentLock: the volatile read skips the lock once a provider
    // exists, and the re-check under the lock stops two threads from each creating one.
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
    // Null only while the fragment has no host context and no wrapper has set hasParentContext;
    // for example, before the first attach both are unset, so this returns null.
    if (super.getContext() == null && !hasParentContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public Object getPageState() {
    return getRouterViewModel();
  }

  @Override
  public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return fa_2.h(this, super.getDefaultViewModelProviderFactory());
  }
}
