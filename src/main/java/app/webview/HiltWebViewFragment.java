/*
 * Adds a second layer of Hilt plumbing on top of WebViewFragment, with its own suffixed wrapper
 * and injection flag kept apart from any superclass state. Both final attach overloads build the
 * wrapper from the superclass context and then call injectFragment. injectFragment fetches the
 * component through the inherited generatedComponent and runs at most once. getContext returns
 * this layer's wrapper, and the Activity overload checks that a reattach uses the same activity.
 */
package app.webview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.di.hilt.InflaterContextWrapper;
import app.di.hilt.LazyComponentProvider;
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2;
import com.pelvatix.homeapp.common.view.web.AppUpdateWebViewFragment;
import com.pelvatix.homeapp.common.view.web.WebViewFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltWebViewFragment extends WebViewFragment {
   public boolean contextInitialized2;
   public InflaterContextWrapper hiltContextWrapper2;
   /**
    * Guards injectFragment so the casts run once per instance, even when both attach overloads
    * fire.
    */
   public boolean injectionDone2 = false;

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper2();
      this.injectFragment();
   }

   @Override
   public final Context getContext() {
      // Returns null before attach, and after detach unless contextInitialized2 was set.
      if(super.getContext() == null && !this.contextInitialized2) {
         return null;
      }
      this.initContextWrapper2();
      return this.hiltContextWrapper2;
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(new InflaterContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      boolean sameActivity;
      // A missing wrapper means a first attach, which passes; afterwards, the stored wrapper's
      // activity must match.
      if(this.hiltContextWrapper2 != null && LazyComponentProvider.findActivity(this.hiltContextWrapper2) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      ea_2.l(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper2();
      this.injectFragment();
   }

   @Override
   public final void injectFragment() {
      if(!this.injectionDone2) {
         this.injectionDone2 = true;
         WebViewSink component = (WebViewSink)this.generatedComponent();
         // Fails with ClassCastException unless the component implements WebViewSink and this
         // instance is an AppUpdateWebViewFragment.
         AppUpdateWebViewFragment fragment = (AppUpdateWebViewFragment)this;
         component.getClass();
      }

   }

   public final void initContextWrapper2() {
      if(this.hiltContextWrapper2 == null) {
         // Built once, from the superclass context at the first call.
         Context context = super.getContext();
         this.hiltContextWrapper2 = new InflaterContextWrapper(context, this);
         this.contextInitialized2 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }
}
