package com.cybemex.dione

import android.net.ConnectivityManager
import android.net.Network

/**
 * Mirrors network callbacks into hasActiveNetwork: true on onAvailable, false on onUnavailable or onLost.
 */
class NetworkStateCallback(private val viewModel: WifiNetworkMonitor) :
    ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        viewModel.hasActiveNetwork.value = true
    }

    override fun onUnavailable() {
        super.onUnavailable()
        viewModel.hasActiveNetwork.value = false
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        viewModel.hasActiveNetwork.value = false
    }

}
