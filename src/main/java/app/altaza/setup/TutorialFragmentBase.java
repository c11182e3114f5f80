/*
 * Attaches a lazily created component and a wrapping context to a binding-based fragment. On
 * either onAttach overload the wrapper is built once, and the first attach alone fetches the
 * component, casting it to AltaZaSetupDelegate and the fragment to TutorialFragment, so any other
 * subclass fails with ClassCastException. getContext and onGetLayoutInflater return wrapped
 * contexts, and fa_2.h receives the default view model factory.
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
import com.pelvatix.homeapp.altaza.setup.view.fragment.TutorialFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import app.di.hilt.InflaterContextWrapper;
import app.di.hilt.LazyComponentProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class TutorialFragmentBase<VB extends ViewBinding> extends BaseFragment<VB>
    implements GeneratedComponentManager {
  public InflaterContextWrapper componentContext;

  // When set, getContext() returns the wrapped context even without a base context.
  public boolean componentRetrieved;

  public volatile LazyComponentProvider componentManager;

  public final Object componentLock = new Object();
  /**
   * Ensures the first-attach block runs only once across both onAttach overloads.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    if (!injected) {
      injected = true;
      // The component declares no members to inject.
      AltaZaSetupDelegate injector = (AltaZaSetupDelegate) generatedComponent();
      TutorialFragment fragment = (TutorialFragment) this;
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Checked before the wrapper is ensured, so it only compares on a later attach: the activity
    // found from the existing wrapper must equal the one passed now.
    ea_2.l(componentContext == null ||
        LazyComponentProvider.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
          + " retained.");
    ensureComponentContext();
    if(!injected) {
      injected = true;
      // The component declares no members to inject.
      AltaZaSetupDelegate injector = (AltaZaSetupDelegate) generatedComponent();
      TutorialFragment fragment = (TutorialFragment) this;
    }
  }


 public final void ensureComponentContext() {
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = new InflaterContextWrapper(context, this);
      // The flag is set together with the wrapper and never reset, so it reflects the context seen
      // at that first call.
      componentRetrieved = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !componentRetrieved) {
      return null;
    }
    // If a base context is present but the wrapper was never built, it is built here on demand.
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
    // A new wrapper is made on every call, separate from componentContext.
    return layoutInflater.cloneInContext(new InflaterContextWrapper(layoutInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // The volatile field lets callers skip the lock after the first build; rechecking inside
    // componentLock keeps concurrent first calls from creating two providers.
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
