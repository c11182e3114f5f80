/*
 * Updates a SONFragment's banner, switch and network-state handling, chosen by branch. Branches 0
 * and 1 show the success or failure banner and record it in fragment.bannerType. Branch 1 also
 * reverts the switch and hides progress. Branch 2 reacts to Wi-Fi availability events: once the
 * network returns, it clears fragment.paused, which SonFunctionReference checks before acting on
 * responses, and reloads settings. Any other branch resets bannerType to None.
 */
package app.wifi.fragments

import app.home.RouterOffLineBannerData
import app.home.SuccessBannerData

import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.common.utils.CommonUtils as AppUtils2
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.networkmanagament.wifi.view.fragments.SONFragment
import com.pelvatix.homeapp.networkmanagament.wifi.viewmodel.NetworkBannerType
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.Value

import app.binding.SonBinding
import app.logs.trigger.UnsyncedDeviceLoader


internal class SonStatusCallback(val fragment: SONFragment, val branch: Int): Function1<Any?, Unit> {
  override fun invoke(argument: Any?) {
    when(branch) {
      0 ->     {
        val binding: SonBinding = argument as SonBinding
        // bannerType is set before the banner is shown, so the fragment's recorded type matches
        // what is displayed.
        fragment.bannerType = NetworkBannerType.WifiUpdateSuccess
        ea_2.T(binding.bannerSpacer)
        val bannerData: SuccessBannerData = SuccessBannerData(fragment.getString(com.pelvatix.homeapp.R.string.wifi_update_settings_success))
        fragment.showBanner(binding.banner.root, bannerData, showClose = true)
        ea_2.T(binding.bannerSpacer)
      }
      1 ->     {
        val binding: SonBinding = argument as SonBinding
        fragment.networkViewModel.clearRemainingTime()
        // Flips the switch, so checked becomes unchecked and vice versa.
        binding.sonSwitch.isChecked = ! binding.sonSwitch.isChecked
        fragment.bannerType = NetworkBannerType.WifiUpdateFailed
        ea_2.T(binding.bannerSpacer)
        fragment.showBanner(binding.banner.root, RouterOffLineBannerData(fragment.getString(com.pelvatix.homeapp.R.string.something_went_wrong_msg), fragment.getString(com.pelvatix.homeapp.R.string.something_went_wrong_desc), com.pelvatix.homeapp.R.string.troubleshoot_label, Value.NotificationTroubleshootButton), true, false, com.pelvatix.homeapp.R.id.troubleshootFiosFwaFragment)
        fragment.hideProgress()
      }
      2 ->     {
        val isWifiNetworkAvailable: ConsumableEvent<*> = argument as ConsumableEvent<*>
        // Counts every emission, including already handled ones. A handled first event still uses
        // up the skipped first slot, so the next unhandled event is acted on.
        fragment.retryCount++
        if(isWifiNetworkAvailable.handled) {  } else {
          // Null content is logged and then ignored.
          val available: Boolean? = isWifiNetworkAvailable.consume() as Boolean?
          fragment.logger.debug("** trackNetworkState : isWifiNetworkAvailable [$available] networkStateCounter [${fragment.retryCount}] ")
          // The first network state emission is ignored.
          if (fragment.retryCount != 1 && available != null) when {
            // Clearing paused makes later SON responses in SonFunctionReference do nothing.
            // Settings are then reloaded, and UnsyncedDeviceLoader runs in sonViewModel's
            // lifecycle.
            available -> {
               fragment.paused = false
               fragment.networkViewModel.loadWifiSettings(false)
               val sonViewModel = fragment.sonViewModel
               AppUtils2.launchInLifecycle(sonViewModel, UnsyncedDeviceLoader(sonViewModel, null))
            }
            else   -> fragment.logger.debug("** Wifi network is not available : SON status change in progress **")
          }
        }
      }
      else ->     {
        val binding: SonBinding = argument as SonBinding
        // Resetting to None records that no banner is currently shown.
        fragment.bannerType = NetworkBannerType.None
        ea_2.z(binding.bannerSpacer)
      }
    }
  }
}
