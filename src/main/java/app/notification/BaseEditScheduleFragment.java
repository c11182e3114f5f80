/*
 * Gives a schedule-editing fragment a component manager and a context wrapper, and returns that
 * wrapper from getContext in place of the raw host context. Either onAttach overload first builds
 * the wrapper and then, on the first attach only, fetches the component and casts it to
 * NotificationListener. The wrapper and hasBaseContext are assigned together and never reset in
 * this class. The manager is created at most once under componentLock.
 */
package app.notification;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.mlkit_vision_barcode.ea_2;
import com.google.android.gms.internal.mlkit_vision_barcode.fa_2;
import com.pelvatix.homeapp.common.view.BaseFragment;
import androidx.viewbinding.ViewBinding;
import app.di.hilt.LazyComponentProvider;
import app.di.hilt.InflaterContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class BaseEditScheduleFragment<VB extends ViewBinding>
        extends BaseFragment<VB> implements GeneratedComponentManager {

  /**
   * Null until ensureContextWrapper first runs; after that getContext hands out this same
   * instance.
   */
  public InflaterContextWrapper contextWrapper;

  /**
   * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled for the host context; when true,
   * getContext keeps returning the cached wrapper after super.getContext() becomes null.
   */
  public boolean hasBaseContext;

  /**
   * Volatile so that the double-checked creation in generatedComponent() publishes a fully built manager to other
   * threads.
   */
  public volatile LazyComponentProvider componentManager;

  /**
   * Final, so every thread synchronizes on the same monitor when creating componentManager.
   */
  public final Object componentLock = new Object();

  /**
   * Makes the component lookup run once, whichever onAttach overload runs first, or if both run.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // Nothing is injected into this fragment; only the component type is checked.
      NotificationListener component = (NotificationListener) generatedComponent();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    InflaterContextWrapper wrapper = contextWrapper;
    // Passes on first attach, or when LazyComponentProvider.findActivity of the cached wrapper is this same activity.
    ea_2.l(
        wrapper == null || LazyComponentProvider.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");

    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // Nothing is injected into this fragment; only the component type is checked.
      NotificationListener component = (NotificationListener) generatedComponent();
    }
  }

  /**
   * Through getContext this runs only when super.getContext() is non-null or the wrapper already
   * exists, so that path never builds a wrapper from a null context.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = new InflaterContextWrapper(super.getContext(), this);
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new LazyComponentProvider(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Host present returns the wrapper; host gone with the flag false returns null; host gone with
   * the flag true returns the wrapper built earlier.
   */
  @Override
  public final Context getContext() {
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

  /**
   * Each call wraps the inflater in a new InflaterContextWrapper instead of reusing
   * contextWrapper.
   */
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
    return baseInflater.cloneInContext(new InflaterContextWrapper(baseInflater, this));
  }
}
