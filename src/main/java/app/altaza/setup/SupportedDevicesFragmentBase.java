/*
 * Gives a binding-based fragment a lazily built component and a wrapped context. Both onAttach
 * overloads call super, build the InflaterContextWrapper once through ensureComponentContext and,
 * on the first attach only, fetch the component from generatedComponent. getContext and
 * onGetLayoutInflater hand out wrapped contexts, and the default view model factory is passed
 * through fa_2.h. The casts on attach throw ClassCastException unless the subclass is
 * SupportedDevicesFragment.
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
import com.pelvatix.homeapp.altaza.setup.view.fragment.SupportedDevicesFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import app.di.hilt.InflaterContextWrapper;
import app.di.hilt.LazyComponentProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class SupportedDevicesFragmentBase<VB extends ViewBinding> extends BaseFragment<VB>
    implements GeneratedComponentManager {
  public InflaterContextWrapper componentContext;

  // When set, getContext() returns the wrapped context even without a base context.
  public boolean componentRetrieved;

  public volatile LazyComponentProvider componentManager;

  public final Object componentLock = new Object();
  /**
   * Guards the first-attach block so the component is fetched once even when both onAttach
   * overloads run.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    if (!injected) {
      injected = true;
      // The component declares no members to inject.
      SupportedDevicesFragmentComponent injector = (SupportedDevicesFragmentComponent) generatedComponent();
      SupportedDevicesFragment fragment = (SupportedDevicesFragment) this;
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // This runs before ensureComponentContext, so the comparison only applies once an earlier
    // attach has built the wrapper; the activity found from that wrapper must be the one now
    // passed in.
    ea_2.l(componentContext == null ||
        LazyComponentProvider.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
          + " retained.");
    ensureComponentContext();
    if(!injected) {
      injected = true;
      // The component declares no members to inject.
      SupportedDevicesFragmentComponent injector = (SupportedDevicesFragmentComponent) generatedComponent();
      SupportedDevicesFragment fragment = (SupportedDevicesFragment) this;
    }
  }


 public final void ensureComponentContext() {
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = new InflaterContextWrapper(context, this);
      componentRetrieved = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !componentRetrieved) {
      return null;
    }
    // When a base context exists but no attach has run yet, this call is what builds the wrapper.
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
    // Each call wraps the given inflater in a new InflaterContextWrapper instead of reusing
    // componentContext.
    return layoutInflater.cloneInContext(new InflaterContextWrapper(layoutInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile read skips the lock once the provider exists, and the
    // second check under componentLock stops two first callers from each building one.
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
