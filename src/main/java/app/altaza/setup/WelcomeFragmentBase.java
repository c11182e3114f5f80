/*
 * Supplies a binding-based fragment with a lazily built component and a wrapped context. Either
 * onAttach overload builds the InflaterContextWrapper once, and only the first attach pulls the
 * component, cast to WelcomeFragmentComponent, with the fragment cast to WelcomeFragment; another
 * subclass fails with ClassCastException. getContext and onGetLayoutInflater return wrapped
 * contexts, and fa_2.h is given the default view model factory.
 */
package app.altaza.setup;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2;
import com.google.android.gms.internal.mlkit_vision_barcode.fa_2;
import com.pelvatix.homeapp.common.view.BaseFragment;
import com.pelvatix.homeapp.altaza.setup.view.fragment.WelcomeFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import app.di.hilt.InflaterContextWrapper;
import app.di.hilt.LazyComponentProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class WelcomeFragmentBase<VB extends ViewBinding> extends BaseFragment<VB>
    implements GeneratedComponentManager {
  public InflaterContextWrapper componentContext;

  // When set, getContext() returns the wrapped context even without a base context.
  public boolean componentRetrieved;

  public volatile LazyComponentProvider componentManager;

  public final Object componentLock = new Object();
  /**
   * Set on the first attach so a second onAttach overload call does not fetch the component again.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    if (!injected) {
      injected = true;
      // The component declares no members to inject.
      WelcomeFragmentComponent injector = (WelcomeFragmentComponent) generatedComponent();
      WelcomeFragment fragment = (WelcomeFragment) this;
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Evaluated before ensureComponentContext, so it compares only once an earlier attach left a
    // wrapper; that wrapper's activity must match the argument.
    ea_2.l(componentContext == null ||
        LazyComponentProvider.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
          + " retained.");
    ensureComponentContext();
    if(!injected) {
      injected = true;
      // The component declares no members to inject.
      WelcomeFragmentComponent injector = (WelcomeFragmentComponent) generatedComponent();
      WelcomeFragment fragment = (WelcomeFragment) this;
    }
  }


 public final void ensureComponentContext() {
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = new InflaterContextWrapper(context, this);
      // Fixed at the moment the wrapper is created and not updated later.
      componentRetrieved = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !componentRetrieved) {
      return null;
    }
    // Builds the wrapper on demand when a base context exists but no attach has created it yet.
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return fa_2.h(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
    // Every call creates its own wrapper around the inflater, independent of componentContext.
    return layoutInflater.cloneInContext(new InflaterContextWrapper(layoutInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on the volatile field: later calls avoid the lock, and the inner
    // check stops a second provider from being built.
    if(componentManager == null) {
      synchronized(componentLock) {
        if(componentManager == null) {
          componentManager = new LazyComponentProvider(this);
        }
      }
    }
    return componentManager.getComponent();
  }
}
