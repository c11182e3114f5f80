/*
 * Provides Hilt injection plumbing for a web-view fragment base, with overridable attach, context,
 * inflater and injection methods. Both attach overloads build the InflaterContextWrapper from the
 * superclass context and then call injectFragment. injectFragment runs once per instance behind
 * injectionDone and fetches the component from a lazily created LazyComponentProvider. getContext
 * hands out the wrapper rather than the raw host context, and the Activity overload checks that a
 * reattach targets the same activity.
 */
package app.webview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import dagger.hilt.internal.GeneratedComponentManager;
import app.di.hilt.InflaterContextWrapper;
import app.di.hilt.LazyComponentProvider;
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2;
import com.google.android.gms.internal.mlkit_vision_barcode.fa_2;
import com.pelvatix.homeapp.common.view.web.WebViewFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltWebViewBase extends BaseWebFragment implements GeneratedComponentManager {
   public InflaterContextWrapper hiltContextWrapper;
   public boolean contextInitialized;
   public volatile LazyComponentProvider generatedComponentManager;
   public final Object componentLock = new Object();
   public boolean injectionDone = false;

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      this.injectFragment();
   }

   @Override
   public Context getContext() {
      // Returns null before attach, and also after detach unless contextInitialized was set when
      // the wrapper was built.
      if(super.getContext() == null && !this.contextInitialized) {
         return null;
      }
      this.initContextWrapper();
      return this.hiltContextWrapper;
   }

   @Override
   public final Factory getDefaultViewModelProviderFactory() {
      return fa_2.h(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // A new wrapper per call ties inflated views to this fragment's wrapped context.
      return inflater.cloneInContext(new InflaterContextWrapper(inflater, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      boolean sameActivity;
      // The first attach has no wrapper yet and passes; later attaches must find the same activity
      // behind the stored wrapper.
      if(this.hiltContextWrapper != null && LazyComponentProvider.findActivity(this.hiltContextWrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      // The flag and the retained-fragment message go to ea_2.l.
      ea_2.l(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      this.injectFragment();
   }

   /**
    * Subclasses may override this. Both attach overloads call it after the wrapper exists, and the
    * flag keeps the casts to one run even if both overloads fire.
    */
   public void injectFragment() {
      if(!this.injectionDone) {
         this.injectionDone = true;
         // A component that does not implement WebViewListener, or an instance that is not a
         // WebViewFragment, fails here with ClassCastException on first attach.
         WebViewListener component = (WebViewListener)this.generatedComponent();
         WebViewFragment fragment = (WebViewFragment)this;
         component.getClass();
      }

   }

   @Override
   public final Object generatedComponent() {
      // Lazily create the component manager once, guarded by the lock
      if(this.generatedComponentManager == null) {
         synchronized(this.componentLock) {
            if(this.generatedComponentManager == null) {
               this.generatedComponentManager = new LazyComponentProvider(this);
            }
         }
      }
      // The volatile read lets other threads use a manager published under the lock.
      return this.generatedComponentManager.getComponent();
   }

   public final void initContextWrapper() {
      if(this.hiltContextWrapper == null) {
         // The wrapper is captured once, so calling this before attach would keep one built from
         // whatever the superclass context is at that moment.
         Context context = super.getContext();
         this.hiltContextWrapper = new InflaterContextWrapper(context, this);
         this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }
}
