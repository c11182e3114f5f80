package com.pelvatix.homeapp.networkmanagament.equipment.fragment

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.pelvatix.homeapp.common.view.BaseFragment

/** Reports the button action [action] of this screen to analytics. */
fun BaseFragment<*>.postAnalyticAction(action: String) {
    performanceTimer.reportClickValue(action)
}

/**
 * Whether the phone is on the home network now, i.e. its active network is Wi-Fi: the router's
 * own tools are only reachable from there.
 */
fun BaseFragment<*>.isConnectedToHa(): Boolean {
    val manager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
    return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
}
