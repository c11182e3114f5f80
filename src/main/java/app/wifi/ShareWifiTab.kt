/*
 * Holds one Wi-Fi for a WifiType tab, with optional sixGhzNetwork and sonEnabled.
 */
package app.wifi

import app.discovery.ItemDiffCallback
import com.pelvatix.vz_crsp_sdk_lib.model.Wifi
import com.pelvatix.vz_crsp_sdk_lib.model.WifiFields.WifiType

data class ShareWifiTab(val networkType: WifiType, val wifi: Wifi, val sixGhzNetwork: Wifi?, val sonEnabled: Boolean?) {
    /** The tab's Wi-Fi, as the share screen names it. */
    val item: Wifi
        get() = wifi

    companion object {
        /**
         * Same item only for the same instance, so an equal copy is a different item with
         * unchanged contents; item is left out of equality.
         */
        val itemFactory = ItemDiffCallback<ShareWifiTab>(
            onItemsTheSame = { old, new -> old === new },
            onContentsTheSame = { old, new -> old == new }
        )
    }
}
