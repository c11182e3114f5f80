/*
 * Manages a per-fragment component for a BaseFragment subclass. The first attach wraps the base
 * context once in an InflaterContextWrapper, and injectedFlag lets the component lookup in
 * onAttach run only once. generatedComponent creates its LazyComponentProvider lazily with
 * double-checked locking on componentLock. getContext and onGetLayoutInflater hand out
 * InflaterContextWrapper instances in place of the raw context, so anything using them sees the
 * wrapper.
 */
package app.talrenix.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import com.google.android.gms.internal.mlkit_vision_barcode.ea_2;
import com.google.android.gms.internal.mlkit_vision_barcode.fa_2;
import com.pelvatix.homeapp.common.view.BaseFragment;
import com.pelvatix.homeapp.servicesummery.TalreNixFragment;

import app.di.hilt.InflaterContextWrapper;
import app.di.hilt.LazyComponentProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class TalreNixFragmentBase<VB extends androidx.viewbinding.ViewBinding> extends BaseFragment<VB>
  implements GeneratedComponentManager {
   /**
    * The one monitor that guards creation of generatedComponent. It is final, so every thread
    * locks the same object.
    */
   public final Object componentLock = new Object();
   /**
    * Built once, by initComponentManager, and left null until the first onAttach or a getContext
    * call that gets past its null check.
    */
   public InflaterContextWrapper componentManager;
   /**
    * Volatile, so threads that read it without the lock see a provider that was published inside
    * the synchronized block fully built.
    */
   public volatile LazyComponentProvider generatedComponent;
   /**
    * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled, not an injection
    * state; getContext reads it when there is no base context.
    */
   public boolean injected;
   /**
    * Shared by both onAttach overloads and set before the lookup, so the lookup block runs at most
    * once per instance.
    */
   public boolean injectedFlag = false;

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initComponentManager();
      if (!this.injectedFlag) {
         this.injectedFlag = true;
         // The cast throws ClassCastException if the component is not a TalreNixListener, and the
         // getClass call below throws NullPointerException if it is null.
         TalreNixListener state = (TalreNixListener)this.generatedComponent();
         // Throws ClassCastException if the concrete fragment is not a TalreNixFragment.
         TalreNixFragment fragment = (TalreNixFragment)this;
         state.getClass();
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      InflaterContextWrapper wrapper = this.componentManager;
      boolean sameActivity;
      // The result is false only when a wrapper already exists and findActivity on it returns a
      // different object than activity; a first attach, with no wrapper yet, counts as the same
      // activity.
      if (wrapper != null && LazyComponentProvider.findActivity(wrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      ea_2.l(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initComponentManager();
      if (!this.injectedFlag) {
         this.injectedFlag = true;
         TalreNixListener state = (TalreNixListener)this.generatedComponent();
         TalreNixFragment fragment = (TalreNixFragment)this;
         state.getClass();
      }
   }

   public final void initComponentManager() {
      // Only the first call builds the wrapper and reads the flag, and later calls keep both.
      if (this.componentManager == null) {
         Context baseContext = super.getContext();
         this.componentManager = new InflaterContextWrapper(baseContext, this);
         this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Object generatedComponent() {
      // The unlocked read skips the lock once the provider exists, and the second check inside the
      // lock stops two threads that both saw null from creating two providers.
      if (this.generatedComponent == null) {
         Object lock = this.componentLock;
         synchronized (lock) {
            if (this.generatedComponent == null) {
               this.generatedComponent = new LazyComponentProvider(this);
            }
         }
      }

      // Returns the component the provider gives, not the provider itself.
      return this.generatedComponent.getComponent();
   }

   @Override
   public final Context getContext() {
      // With no base context this returns null unless the flag is true. When the flag is true it
      // goes on and may build the wrapper around a null base context.
      if (super.getContext() == null && !this.injected) {
         return null;
      }
      this.initComponentManager();
      // Callers get the wrapper, never the raw context from super.
      return this.componentManager;
   }

   @Override
   public final Factory getDefaultViewModelProviderFactory() {
      // Passes this fragment and super's default factory to fa_2.h and returns the result.
      return fa_2.h(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Every call builds a new InflaterContextWrapper from the inflater and this fragment,
      // separate from componentManager, and clones the inflater with it as context.
      return inflater.cloneInContext(new InflaterContextWrapper(inflater, this));
   }
}
