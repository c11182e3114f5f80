/*
 * Dispatches on branch, with box holding the fragment. Branch 0 forwards an
 * EditWifiDetailsFragment event to that screen's update-response handler. Any other branch handles
 * a SON change Response for a SONFragment and acts only while fragment.paused is true.
 */
package app.wifi.fragments

import com.google.android.gms.internal.mlkit_vision_barcode.i9_2
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.networkmanagament.wifi.view.fragments.EditWifiDetailsFragment
import com.pelvatix.homeapp.networkmanagament.wifi.view.fragments.SONFragment

import jq.CoroutineDispatchers
import app.dashboard.state.ApiError
import app.dashboard.state.Response
import app.wifi.fragments.syncSonFragment
import zb.LifecycleScopes


internal class SonFunctionReference(val branch: Int, private val box: Any): Function1<Any?, Unit> {
  override fun invoke(argument: Any?) {
    when(branch) {
      0 ->     {
        val p1: ConsumableEvent<*> = argument as ConsumableEvent<*>
        val fragment = box as EditWifiDetailsFragment
        // EditWifiDetailsCallback branch 1 casts the event's content to Response.
        p1.consumeWith(EditWifiDetailsCallback(fragment, 1))
      }
      else ->     {
        val response: Response<*> = argument as Response<*>
        val fragment = box as SONFragment
        if (response.isSuccess()) {
          if (fragment.paused) {
            // On success while paused, progress is shown and the success banner is applied before
            // the sync is launched.
            fragment.showProgress(null)
            fragment.withBinding(SonStatusCallback(fragment, 0))
            val viewLifecycleOwner = fragment.viewLifecycleOwner
            // Passes the view lifecycle scope, the launch dispatcher and a block that runs
            // syncSonFragment.
            i9_2.m(LifecycleScopes.scopeOf(viewLifecycleOwner), CoroutineDispatchers.launchDispatcher, null, { syncSonFragment(fragment) }, 2)
          }
        } else when (response.value) {
          is ApiError -> when {
             // An ApiError while paused runs the failure branch. Other failures, or any response
             // when not paused, do nothing.
             fragment.paused -> fragment.withBinding(SonStatusCallback(fragment, 1))
          }
        }
      }
    }
  }
}
