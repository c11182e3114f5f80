/*
 * Handles Wi-Fi toggle confirmation results for the networks screen, with caseIndex picking the
 * role. Cases 0 and 1 unwrap a ConsumableEvent and pass its content to a new callback with case 3
 * or case 2 respectively, and those cases act on a Boolean answer. Case 3 enables the network on
 * yes and reports a six-GHz confirm or cancel click. Case 2 disables it on yes. On no, both cases
 * reset the adapter's toggle and refresh.
 */
package app.wifi.fragments

import analytics.ScreenActionTracker
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.networkmanagament.wifi.view.fragments.NetworksFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import com.pelvatix.vz_crsp_sdk_lib.model.Wifi

/**
 * p must be a ConsumableEvent for cases 0 and 1 and a Boolean for every other case; any other type
 * throws ClassCastException.
 */
class WifiActionCallback(private val fragment: NetworksFragment, private val wifi: Wifi, private val caseIndex: Int) : Function1<Any?, Unit> {
    override operator fun invoke(p: Any?) {
        when (caseIndex) {
            0 -> {
                (p as ConsumableEvent<*>).consumeWith(WifiActionCallback(fragment, wifi, 3))
            }

            1 -> {
                (p as ConsumableEvent<*>).consumeWith(WifiActionCallback(fragment, wifi, 2))
            }

            2 -> {
                if (p as Boolean) {
                    fragment.setWifiEnabled(wifi, false)
                } else {
                    fragment.adapter?.let { wifiNetworkView ->
                        wifiNetworkView.onWifiToggled?.invoke(null, wifi, true)
                        // Refreshes with the adapter's current selection so that selection is
                        // kept.
                        wifiNetworkView.refresh(wifiNetworkView.selectedItem)
                    }
                }
            }

            else -> {
                if (p as Boolean) {
                    fragment.setWifiEnabled(wifi, true)
                    (fragment.analyticsTracker as ScreenActionTracker).reportClick(VZAnalyticConstants.Value.ConfirmSixGhz)
                } else {
                    fragment.adapter?.let { wifiNetworkView ->
                        wifiNetworkView.onWifiToggled?.invoke(null, wifi, false)
                        wifiNetworkView.refresh(wifiNetworkView.selectedItem)
                    }
                    (fragment.analyticsTracker as ScreenActionTracker).reportClick(VZAnalyticConstants.Value.CancelSixGhz)
                }
            }
        }
    }
}
