/*
 * Wires dependency injection into the setup completion fragment, a BaseFragment subclass. Attach
 * creates a single InflaterContextWrapper and, on the first pass only, pulls the component from
 * the lazily created provider as an AltaZaSetupCallback. getContext returns the wrapper, and
 * inflaters are cloned into fresh wrappers. The default ViewModel factory is delegated to fa_2.h
 * together with the superclass factory.
 */
package app.altaza.setup;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import com.google.android.gms.internal.mlkit_vision_barcode.ea_2;
import com.google.android.gms.internal.mlkit_vision_barcode.fa_2;
import com.pelvatix.homeapp.common.view.BaseFragment;
import com.pelvatix.homeapp.altaza.setup.view.fragment.SetupCompleteFragment;
import app.di.hilt.InflaterContextWrapper;
import app.di.hilt.LazyComponentProvider;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;

abstract public class SetupCompleteFragmentBase<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager {
   /**
    * Published through a volatile write so generatedComponent can skip locking once the provider
    * exists.
    */
   public volatile LazyComponentProvider componentManager;
   public final Object componentLock = new Object();
   public boolean injectionDone = false;
   public InflaterContextWrapper contextWrapper;
   public boolean contextAvailable;

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureInjectedContext();
      // The flag is flipped before the lookup, so the second onAttach overload finds it set and
      // skips this block.
      if (!this.injectionDone) {
         this.injectionDone = true;
         // resolve the generated component on first attach
         AltaZaSetupCallback component = (AltaZaSetupCallback)this.generatedComponent();
         // The runtime class must be SetupCompleteFragment, or this cast raises
         // ClassCastException.
         SetupCompleteFragment fragment = (SetupCompleteFragment) this;
         component.getClass();
      }

   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      boolean sameActivity;
      // Matching activities, or no wrapper yet, give true; a wrapper that resolves to a different
      // activity gives false.
      if (this.contextWrapper == null || LazyComponentProvider.findActivity(this.contextWrapper) == activity) {
         sameActivity = true;
      } else {
         sameActivity = false;
      }

      ea_2.l(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureInjectedContext();
      if (!this.injectionDone) {
         this.injectionDone = true;
         AltaZaSetupCallback component = (AltaZaSetupCallback)this.generatedComponent();
         SetupCompleteFragment fragment = (SetupCompleteFragment) this;
         component.getClass();
      }

   }

   /**
    * Creates the wrapper from the base context only if none exists, so every later call keeps the
    * first wrapper and contextAvailable.
    */
   public final void ensureInjectedContext() {
      if (this.contextWrapper == null) {
         this.contextWrapper = new InflaterContextWrapper(super.getContext(), this);
         this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Object generatedComponent() {
      // Only the first thread to reach the inner check inside the lock builds the provider; the
      // rest reuse it.
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new LazyComponentProvider(this);
            }
         }
      }

      return this.componentManager.getComponent();
   }

   @Override
   public final Context getContext() {
      // When the fragment has no base context, contextAvailable decides whether callers get null
      // or the existing wrapper.
      if (super.getContext() == null && !this.contextAvailable) {
         return null;
      } else {
         this.ensureInjectedContext();
         return this.contextWrapper;
      }
   }

   @Override
   public final Factory getDefaultViewModelProviderFactory() {
      return fa_2.h(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle theme) {
      LayoutInflater inflater = super.onGetLayoutInflater(theme);
      return inflater.cloneInContext(new InflaterContextWrapper(inflater, this));
   }
}
