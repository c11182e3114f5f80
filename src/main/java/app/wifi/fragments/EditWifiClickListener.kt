/*
 * Handles clicks on the edit-wifi screen. Mode 0 only hides the keyboard; any other mode acts as
 * the save button. Saving works in two passes. While wpa3Pending is false, a click reports the
 * analytics event and opens a confirmation dialog built by EditWifiDetailsLambda in mode 1. Once
 * EditWifiDetailsLambda has been given true and set wpa3Pending, the next click clears the flag
 * and starts a WifiCredentialsUpdate with the form values.
 */
package app.wifi.fragments

import android.view.View
import app.binding.EditWifiDetailsBinding
import app.logs.trigger.WifiCredentialsUpdate
import com.pelvatix.homeapp.common.utils.CommonUtils as AppUtils2
import com.pelvatix.homeapp.networkmanagament.wifi.view.fragments.EditWifiDetailsFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants

class EditWifiClickListener(private val fragment: EditWifiDetailsFragment, private val binding: EditWifiDetailsBinding,private val mode:Int):View.OnClickListener {
    override fun onClick(it: View?) {
        when(mode) {
            0 -> {
                AppUtils2.hideKeyboard(fragment.requireContext(), binding.root)
            }
            else-> {
                if (fragment.wpa3Pending) {
                        // The flag is cleared first, so a later click goes back to the dialog path
                        // instead of starting a second update.
                        fragment.wpa3Pending = false

                        fragment.clearErrors()
                        fragment.showProgress(null)
                        // With selectedWifi null, no update is launched, although showProgress has
                        // already run.
                        fragment.selectedWifi?.let { wifiToUpdate ->
                            val viewModel = fragment.viewModel
                            // The SSID is trimmed of surrounding whitespace. The password below is
                            // taken untrimmed, so its spaces are kept.
                            val ssid = binding.edtWifiName.text?.trim().toString()
                            val securityType = fragment.getSecurityType(binding)
                            val password = binding.edtWifiPassword.text?.toString()
                            // This flag comes from the navigation arguments, not from the form.
                            val enableAfterSave = fragment.args.enableAfterSave
                            AppUtils2.launchInLifecycle(
                                viewModel,
                                WifiCredentialsUpdate(
                                    enableAfterSave,
                                    ssid,
                                    securityType,
                                    password,
                                    wifiToUpdate,
                                    viewModel,
                                    null
                                )
                            )
                        }
                } else {
                    fragment.performanceTimer.reportClick(VZAnalyticConstants.Value.SaveButton)
                    fragment.showAlertDialog(false, EditWifiDetailsLambda(fragment,binding,1))
                }
            }
        }


    }
}
