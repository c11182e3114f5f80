/*
 * Base class giving a DiscoverFragment injection and a wrapped context. Attaching builds one
 * context wrapper; the first attach then obtains the component through a lazily created provider
 * and calls initHomeService on it as a HomeComponent. getContext and onGetLayoutInflater hand out
 * wrappers tied to this fragment. The Activity onAttach overload also compares the activity of an
 * existing wrapper with the incoming one.
 */
package app.dashboard.callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.android.gms.internal.mlkit_vision_barcode.ea_2;
import com.google.android.gms.internal.mlkit_vision_barcode.fa_2;
import com.pelvatix.homeapp.app.dashboard.fragments.DiscoverFragment;
import com.pelvatix.homeapp.common.view.BaseFragment;

import app.home4.HomeComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class DiscoverFragmentBase<VB extends androidx.viewbinding.ViewBinding> extends BaseFragment<VB> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  public volatile app.di.hilt.LazyComponentProvider componentManager;

  public final Object componentLock;

  /**
   * Set before the component is read, so the block below runs at most once per instance, failures
   * included.
   */
  public boolean injected;

  public app.di.hilt.InflaterContextWrapper contextWrapper;

  /**
   * Decides whether getContext can return the wrapper while the fragment has no host context; it
   * is false until the wrapper is first built.
   */
  public boolean hasParentContext;

  public DiscoverFragmentBase() {
    componentLock = new Object();
    injected = false;
  }

  /**
   * A second call does nothing, so a later host context never replaces the first wrapper.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      Context application = super.getContext();
      contextWrapper = new app.di.hilt.InflaterContextWrapper(application, this);
      hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Clones the base inflater per call instead of modifying it, wrapping its context in a new
   * the fragment context wrapper.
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
      // The component must implement both DiscoverFragmentInjector and HomeComponent, or
      // ClassCastException is thrown; initHomeService is invoked here once per instance.
      DiscoverFragmentInjector injector = (DiscoverFragmentInjector) generatedComponent();
      DiscoverFragment fragment = (DiscoverFragment) this;
      ((HomeComponent) injector).initHomeService();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    app.di.hilt.InflaterContextWrapper contextWrapper = this.contextWrapper;
    // Satisfied on the first attach, or when the activity of the existing wrapper is this very
    // activity.
    ea_2.l(contextWrapper == null || app.di.hilt.LazyComponentProvider.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Runs after the comparison so that the comparison sees the wrapper left by an earlier attach.
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      DiscoverFragmentInjector injector = (DiscoverFragmentInjector) generatedComponent();
      DiscoverFragment fragment = (DiscoverFragment) this;
      ((HomeComponent) injector).initHomeService();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().getComponent();
  }

  @Override
  public final app.di.hilt.LazyComponentProvider componentManager() {
    // The volatile field lets the outer check skip locking once it is set; the inner check under
    // componentLock prevents a second provider.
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
    // Returns null only if the host context is null and hasParentContext is false; otherwise it
    // builds the wrapper if needed and returns it.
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
