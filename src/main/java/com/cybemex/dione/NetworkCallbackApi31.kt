package com.cybemex.dione

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import androidx.annotation.RequiresApi

/**
 * The network callback of API 31 and later: like NetworkStateCallback it mirrors availability into
 * hasActiveNetwork, and as it asks for location info it also reads the Wi-Fi name from the
 * network's capabilities into ssidState.
 */
@RequiresApi(31)
class NetworkCallbackApi31(private val monitor: WifiNetworkMonitor) :
    ConnectivityManager.NetworkCallback(FLAG_INCLUDE_LOCATION_INFO) {

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        monitor.hasActiveNetwork.value = true
    }

    override fun onUnavailable() {
        super.onUnavailable()
        monitor.hasActiveNetwork.value = false
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        monitor.hasActiveNetwork.value = false
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        val wifiInfo = networkCapabilities.transportInfo as? WifiInfo ?: return
        monitor.ssidState.value = wifiInfo.ssid.removeSurrounding("\"")
    }
}
