/*
 * Handles share Wi-Fi callbacks by a kind code fixed at construction. Kind 0 takes a Wi-Fi list
 * and re-registers the SON settings observer that builds tabs from it. Kind 1 shares the given
 * Wi-Fi's name and password through a system chooser. Any other kind stores the Wi-Fi id and
 * navigates to the networks screen. Each kind casts its input, so a value of the wrong type throws
 * ClassCastException.
 */
package app.wifi.fragments

import android.content.Intent
import app.devices2.FunctionObserver
import app.home.BaseActivity
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.networkmanagament.wifi.view.fragments.ShareWifiFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import com.pelvatix.vz_crsp_sdk_lib.model.Wifi

class ShareWifiActionHandler(
    private val fragment: ShareWifiFragment,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        when (kind) {
            0 -> {
                val list = data as List<*>?
                fragment.networkViewModel.sonSettings.removeObservers(fragment.viewLifecycleOwner)
                fragment.networkViewModel.sonSettings.observe(
                    fragment.viewLifecycleOwner,
                    FunctionObserver(ShareWifiListHandler(list, fragment), 13)
                )
            }
            1 -> {
                data as Wifi
                fragment.performanceTimer.reportClick(VZAnalyticConstants.Value.ShareWiFiButton)
                fragment.performanceTimer.stopPerformanceTimer(VZAnalyticConstants.PerformanceDuration.ShareWiFi)
                // Nothing is shared when the Wi-Fi has no key.
                data.key?.let { key ->
                    if (!fragment.tabsInitialized) {
                        (fragment.activity as BaseActivity).showProgress()
                        val shareIntent = Intent().apply {
                            action = "android.intent.action.SEND"
                            putExtra("android.intent.extra.TEXT", "Wi-Fi Name: " + data.ssid + " , Wi-Fi Password: " + key)
                            type = "text/plain"
                        }
                        val launchShare = Intent.createChooser(shareIntent, null)
                        // tabsInitialized acts as a guard here. While it is set, further share
                        // clicks are ignored until the chooser result clears it.
                        fragment.tabsInitialized = true
                        fragment.resultLauncher.launch(launchShare)
                    }
                }
            }
            else -> {
                data as Wifi

                fragment.networkViewModel.startTimeMillis = data.wifiId
                ea_2.M(
                    fragment,
                    androidx.navigation.ActionOnlyNavDirections(R.id.action_shareWifiFragment_to_networksFragment)
                )
            }
        }

    }
}
