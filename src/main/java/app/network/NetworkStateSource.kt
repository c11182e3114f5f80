package app.network

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/** The Wi-Fi state of the device as a flow of changes. */
object NetworkStateSource {

    /** Emits [ConnectedState] when a Wi-Fi network becomes available and [DisconnectedState] when it is lost. */
    fun networkStateFlow(): Flow<NetworkStateValue> = callbackFlow {
        val connectivityManager = ConnectivityHelper.connectivityManager
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(ConnectedState.INSTANCE)
            }

            override fun onLost(network: Network) {
                trySend(DisconnectedState.INSTANCE)
            }

            override fun onUnavailable() {
                trySend(DisconnectedState.INSTANCE)
            }
        }
        connectivityManager.registerNetworkCallback(ConnectivityHelper.wifiRequest, callback)
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()
}
