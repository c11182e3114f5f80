/*
 * Base class for the DiscoverDevicesBottomSheet dialog that sets up injection and context
 * wrapping. It keeps a lazily created component provider, a single context wrapper and an injected
 * flag per instance. Attaching creates the wrapper, then the first attach fetches the component,
 * casts it to DiscoverDevicesBottomSheetInjector and null-checks it. getContext and
 * onGetLayoutInflater return wrappers bound to this sheet, not the raw host context.
 */
package app.dashboard.callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.android.gms.internal.mlkit_vision_barcode.ea_2;
import com.google.android.gms.internal.mlkit_vision_barcode.fa_2;
import com.pelvatix.homeapp.app.dashboard.fragments.DiscoverDevicesBottomSheet;
import com.pelvatix.homeapp.common.view.RoundedBottomSheetDialogFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class DiscoverDevicesBottomSheetBase extends RoundedBottomSheetDialogFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  public volatile app.di.hilt.LazyComponentProvider componentManager;

  public final Object componentLock;

  /**
   * True from the first attach on; it is set before the component lookup, so a lookup that fails
   * is not repeated by later attaches.
   */
  public boolean injected;

  public app.di.hilt.InflaterContextWrapper contextWrapper;

  /**
   * Set once from the host context when the wrapper is built, and read only by getContext.
   */
  public boolean hasParentContext;

  public DiscoverDevicesBottomSheetBase() {
    componentLock = new Object();
    injected = false;
  }

  /**
   * Builds from super.getContext(), which bypasses this class's own getContext override and so
   * avoids recursing through it.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      Context application = super.getContext();
      contextWrapper = new app.di.hilt.InflaterContextWrapper(application, this);
      hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns a clone of the base inflater whose context is a new the fragment context wrapper over that inflater and this
   * sheet.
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
      // Both casts throw ClassCastException on a mismatch, and they do so after injected is
      // already true.
      DiscoverDevicesBottomSheetInjector injector = (DiscoverDevicesBottomSheetInjector) generatedComponent();
      DiscoverDevicesBottomSheet sheet = (DiscoverDevicesBottomSheet) this;
      // throws if the component is null
      injector.getClass();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    app.di.hilt.InflaterContextWrapper contextWrapper = this.contextWrapper;
    // Passes on first attach, with no wrapper yet, or when the activity of the current wrapper is this
    // activity.
    ea_2.l(contextWrapper == null || app.di.hilt.LazyComponentProvider.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Comes after the comparison, so a reattach is checked against the wrapper of the earlier
    // activity.
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      DiscoverDevicesBottomSheetInjector injector = (DiscoverDevicesBottomSheetInjector) generatedComponent();
      DiscoverDevicesBottomSheet sheet = (DiscoverDevicesBottomSheet) this;
      injector.getClass();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().getComponent();
  }

  @Override
  public final app.di.hilt.LazyComponentProvider componentManager() {
    // Unlocked fast path once the provider exists; the second null check inside componentLock
    // keeps creation to one provider.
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
    // Null before the first attach, when no host context exists and the flag is still false; every
    // other call returns the one shared wrapper, creating it if needed.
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
