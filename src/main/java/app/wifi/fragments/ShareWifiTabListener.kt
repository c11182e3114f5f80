/*
 * Titles each pager tab from the adapter's ShareWifiTab at that position. Non-primary tabs use
 * their type's display name. Primary tabs use it only when SON is enabled; otherwise they show "5
 * GHz" for a 5 GHz network on a BHR4 device, or else the interface type's name. A chooser result
 * hides progress, clears tabsInitialized so the next share click is accepted, and restarts the
 * share timer that the click stopped.
 */
package app.wifi.fragments

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.home.BaseActivity
import app.wifi.ShareWifiTab
import com.pelvatix.homeapp.common.utils.DeviceHolder
import com.pelvatix.homeapp.networkmanagament.wifi.view.fragments.ShareWifiFragment
import com.pelvatix.vz_common_mw_lib.common.NetworkDeviceType
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import com.pelvatix.vz_crsp_sdk_lib.model.WifiFields

/**
 * Supplies the tab titles of the share Wi-Fi pager and handles the result of the share chooser.
 */
class ShareWifiTabListener(private val fragment: ShareWifiFragment) : ActivityResultCallback<ActivityResult>, TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val title = fragment.adapter?.let { adapter ->
            val item = adapter.getTab(position) as ShareWifiTab
            val wifiType = item.networkType
            when (wifiType) {
                WifiFields.WifiType.PRIMARY -> {
                    if (item.sonEnabled == true) {
                        item.networkType.displayName()
                    } else {
                        // In this branch sonEnabled is false or null, so the local is always
                        // false. shouldShowFiveGhz therefore depends only on device type and
                        // frequency.
                        val sonEnabled = item.sonEnabled ?: false
                        val isBhr4 = DeviceHolder.device?.deviceType == NetworkDeviceType.BHR4
                        val shouldShowFiveGhz = !sonEnabled && isBhr4 &&
                            item.wifi.getFrequencyType() == WifiFields.WifiFrequencyType.FREQ_5_GHZ
                        if (shouldShowFiveGhz) {
                            "5 GHz"
                        } else {
                            item.wifi.getInterfaceType().displayName()
                        }
                    }
                }
                else -> {
                    wifiType.displayName()
                }
            }
        }
        tab.setText(title)
    }

    override fun onActivityResult(result: ActivityResult) {
        (fragment.activity as BaseActivity).hideProgress()
        fragment.tabsInitialized = false
        fragment.performanceTimer.startPerformanceTimer(VZAnalyticConstants.PerformanceDuration.ShareWiFi)
    }
}
