package app.wifi.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.home4.HomeComponent;
import app.network2.NetworkStateLiveData;
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2;
import com.google.android.gms.internal.mlkit_vision_barcode.fa_2;
import com.google.android.gms.internal.mlkit_vision_barcode.n2_2;
import com.pelvatix.homeapp.common.view.BaseFragment;
import com.pelvatix.homeapp.networkmanagament.wifi.view.fragments.SONFragment;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Unlike its siblings, this base writes a real dependency into the subclass, once per instance, on
 * the first attach.
 */
public abstract class BaseSonFragment<VB extends ViewBinding>
        extends BaseFragment<VB> implements GeneratedComponentManagerHolder {

  public ContextWrapper contextWrapper;

  public boolean hasBaseContext;

  /**
   * Volatile so that the double-checked creation in componentManager() publishes a fully built manager to other
   * threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectDependencies();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrapper = contextWrapper;
    // Passes on first attach, or when FragmentComponentManager.findActivity of the cached wrapper is this same activity.
    ea_2.l(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");

    ensureContextWrapper();
    injectDependencies();
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Built from the first attached context and never replaced, so hasBaseContext also reflects
      // only that context.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasBaseContext = n2_2.d(super.getContext());
    }
  }

  public final void injectDependencies() {
    if (!injected) {
      // Set before the casts, so a failed cast or lookup is not retried on a later attach and
      // binding stays unset.
      injected = true;
      // Every concrete subclass must be a SONFragment; any other subclass fails the cast below on
      // its first attach.
      WifiFragmentSink entryPoint = (WifiFragmentSink) generatedComponent();
      ((SONFragment) this).networkStateLiveData = (NetworkStateLiveData) ((HomeComponent) entryPoint).homeComponent.firstProvider.get();
    }
  }

  @Override
  public final Object generatedComponent() {
      return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Context getContext() {
    // hasBaseContext is only set together with contextWrapper, so a true value returns the cached
    // wrapper.
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return fa_2.h(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
    return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
  }
}
