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
import j7.a_2;
import app.di.hilt.g_2;
import app.di.hilt.l_2;
import lo.b_2;

/**
 * Unlike its siblings, this base writes a real dependency into the subclass, once per instance, on
 * the first attach.
 */
public abstract class BaseSonFragment<VB extends a_2>
        extends BaseFragment<VB> implements b_2 {

  public l_2 contextWrapper;

  public boolean hasBaseContext;

  /**
   * Volatile so that the double-checked creation in b() publishes a fully built manager to other
   * threads.
   */
  public volatile g_2 componentManager;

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

    l_2 wrapper = contextWrapper;
    // Passes on first attach, or when g_2.c of the cached wrapper is this same activity.
    ea_2.l(
        wrapper == null || g_2.c(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");

    ensureContextWrapper();
    injectDependencies();
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Built from the first attached context and never replaced, so hasBaseContext also reflects
      // only that context.
      contextWrapper = new l_2(super.getContext(), this);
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
      SonEntryPoint entryPoint = (SonEntryPoint) b();
      ((SONFragment) this).binding = (NetworkStateLiveData) ((HomeComponent) entryPoint).homeComponent.networkStateProvider.get();
    }
  }

  @Override
  public final Object b() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new g_2(this);
        }
      }
    }
    return componentManager.b();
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
    return baseInflater.cloneInContext(new l_2(baseInflater, this));
  }
}
