/*
 * Handles two jobs for the Wi-Fi edit screen, chosen by branch. Branch 0 takes an
 * EditWifiDetailsBinding and fills in the password-limit error text for the selected security
 * type. Any other branch takes a Response from a settings update. It starts performance timers for
 * whichever changes are recorded in the shared static flags on EditWifiDetailsFragment, then
 * resets those flags. On success or ApiError it updates networkViewModel and pops the back stack.
 */
package app.wifi.fragments

import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.networkmanagament.wifi.view.fragments.EditWifiDetailsFragment
import com.pelvatix.homeapp.networkmanagament.wifi.viewmodel.NetworkBannerType
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.PerformanceDuration
import com.pelvatix.vz_crsp_sdk_lib.model.WifiFields

import app.binding.EditWifiDetailsBinding
import app.dashboard.state.ApiError
import app.dashboard.state.Response
import androidx.navigation.fragment.findNavController


internal class EditWifiDetailsCallback(val fragment: EditWifiDetailsFragment, val branch: Int): Function1<Any?, Unit> {
  override fun invoke(argument: Any?) {
    when(branch) {
      0 ->     {
        val binding: EditWifiDetailsBinding = argument as EditWifiDetailsBinding
        // Each WEP variant has a fixed length: WEP_HEX_64 needs 10 hex characters and
        // WEP_ASCII_128 needs 13. Any other security type gets the 8-63 character message.
        binding.tvErrorWifiPasswordCharLimit.text = when(fragment.selectedSecurityType(binding)) {
          WifiFields.WifiSecurityType.WEP_HEX_64 -> "Your password needs to be a combination of 10 characters. You can choose any uppercase letters from A-F or any number from 0-9. Sample HEX WEP Password: 0FB0604C93."
          WifiFields.WifiSecurityType.WEP_HEX_128 -> "Your password needs to be a combination of 26 characters. You can choose any uppercase letters from A-F or any number from 0-9. Sample HEX WEP Password: 0F2CFCF0B6DA9E37054F870624."
          WifiFields.WifiSecurityType.WEP_ASCII_64 -> "Your password needs to be a combination of 5 ASCII characters. Sample ASCII WEP Password: hello."
          WifiFields.WifiSecurityType.WEP_ASCII_128 -> "Your password needs to be a combination of 13 ASCII characters. Sample ASCII WEP Password: hello01123581."
          else   -> "Your password needs to be 8-63 characters, preferably including lowercase and uppercase letters, numbers, and special characters."
        }
      }
      else ->     {
        val response: Response<*> = argument as Response<*>
        fragment.logger.error("onUpdateWifiSettingsResponse response")
        // The flags must be read before they are cleared below. If both are set, both timers
        // start.
        if (EditWifiDetailsFragment.isSsidChanged) { fragment.performanceTimer.startPerformanceTimer(PerformanceDuration.ModifySSID) }
        if (EditWifiDetailsFragment.isPasswordChanged) { fragment.performanceTimer.startPerformanceTimer(PerformanceDuration.ModifyPassword) }
        // The flags are cleared on every response, so a later response starts no timer unless they
        // are set again.
        EditWifiDetailsFragment.isSsidChanged = false
        EditWifiDetailsFragment.isPasswordChanged = false
        // A failed response whose value is not an ApiError matches neither case and leaves the
        // screen open.
        when {
          response.isSuccess() -> {
             val networkViewModel = fragment.networkViewModel
             networkViewModel.startRemainingTime()
             // The success flag is wrapped in a ConsumableEvent before being posted to
             // successEvent.
             networkViewModel.successEvent.value = ConsumableEvent(true)
             fragment.findNavController().popBackStack()
          }
          response.value is ApiError -> {
            fragment.networkViewModel.setBannerType(NetworkBannerType.WifiUpdateFailed)
            fragment.networkViewModel.clearRemainingTime()
            fragment.findNavController().popBackStack()
          }
        }
      }
    }
  }
}
