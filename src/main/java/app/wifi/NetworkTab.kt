/*
 * Pairs a WifiType with its networks, an optional sixGhzNetwork and nullable sonEnabled.
 */
package app.wifi

import app.discovery.ItemDiffCallback
import com.pelvatix.vz_crsp_sdk_lib.model.Wifi
import com.pelvatix.vz_crsp_sdk_lib.model.WifiFields.WifiType

data class NetworkTab(val networkType: WifiType, val networks: List<Wifi>, val sixGhzNetwork: Wifi?, val sonEnabled: Boolean?) {
    companion object {
        /**
         * Same item only for the same instance; contents compare all four constructor properties,
         * including the networks list, by data-class equality.
         */
        val itemFactory = ItemDiffCallback<NetworkTab>(
            onItemsTheSame = { old, new -> old === new },
            onContentsTheSame = { old, new -> old == new }
        )
    }
}
