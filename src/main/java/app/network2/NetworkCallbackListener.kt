/*
 * Reacts to connectivity callbacks for NetworkStateLiveData and decides which networks count as
 * connected. A new network must report the internet capability and accept a TCP connection, then
 * let the ParentalControlRepository fetch router details before it joins the shared routerNetworks
 * set. Losing a network removes it. Both onAvailable and onLost end in
 * NetworkStateLiveData.emitState, which turns the set into the posted value.
 */
package app.network2

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.google.android.gms.internal.mlkit_vision_barcode.i9_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers
import java.io.IOException
import java.net.InetSocketAddress
import kotlinx.coroutines.isActive

/**
 * Shares state with its owner: it reads connectivityManager, routerSource and prefs, and writes
 * routerNetworks and routerResetPending.
 */
internal class NetworkCallbackListener(
    private val listener: NetworkStateLiveData
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        val networkCapabilities = listener.connectivityManager.getNetworkCapabilities(network)
        val hasInternetCapability = networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        val hasInternet = try {
            NetworkStateLogger.logger.error("** NetworkStateLiveData: PINGING Google... **")

            // The socket comes from this network's own factory, so the probe travels over this
            // network rather than the default one; a null socket becomes an IOException so the
            // catch reports no internet.
            val socket = network.socketFactory.createSocket() ?: throw IOException("Socket is null.")

            // Port 53 with a 1500 ms timeout; a refused or timed-out connect throws IOException
            // and yields false.
            socket.connect(InetSocketAddress("8.8.8.8", 53), 1500)
            socket.close()
            NetworkStateLogger.logger.error("** NetworkStateLiveData: PING success. **")
            true
        } catch (e: IOException) {
            NetworkStateLogger.logger.error("** NetworkStateLiveData:No Internet Connection. $e **")
            false
        }

        NetworkStateLogger.logger.error("** NetworkStateLiveData:onAvailable  hasInternetCapability: $hasInternetCapability  :: hasInternet: $hasInternet **")
        // Both checks must pass; a null capabilities result fails the first one.
        if (hasInternetCapability == true && hasInternet) {
            // The lambda handed over with an IO-dispatcher scope does the router check off the
            // callback thread; its isActive checks and delay let cancellation end the loop.
            i9_2.m(CoroutineScope(Dispatchers.IO), null, null, {
                var connectActive = false
                var isReachable = false
                val router = listener.routerSource

                // Polls the router until it answers or the scope is cancelled.
                while (isActive && !isReachable) {
                    val result = router.fetchRouterDetails()
                    isReachable = result.isSuccess()

                    if (isReachable) {
                        val routerDetail = result.getOrThrow()
                        connectActive = true
                    }
                    result.getFailure()

                    // After a failed fetch the loop waits 30000 ms (30 s) before trying again;
                    // after a success it exits without waiting.
                    if (!connectActive) {
                        delay(30000L)
                    }
                }

                // A network is added only if its router answered and the scope is still active.
                // Before adding it, the code marks a reset as pending and writes false for
                // ResetOrRebootRouter.
                if (isActive && connectActive) {
                    listener.routerResetPending = true
                    val editor = listener.prefs.edit()
                    editor.putBoolean("ResetOrRebootRouter", false)
                    editor.apply()
                    listener.routerNetworks.add(network)
                }

                NetworkStateLiveData.emitState(listener)
            }, 3)
        } else {
            // The set is unchanged here, so this re-posts the state of the networks accepted
            // earlier.
            NetworkStateLiveData.emitState(listener)
        }
    }

    /**
     * Only logs; the network stays in the set until onLost.
     */
    override fun onLosing(network: Network, maxMsToLive: Int) {
        super.onLosing(network, maxMsToLive)
        NetworkStateLogger.logger.error("** NetworkStateLiveData: onLosing() maxMsToLive: $maxMsToLive : hasInternet: false **")
    }

    override fun onLost(network: Network) {
        NetworkStateLogger.logger.error("** NetworkStateLiveData: onLost(): $network : hasInternet: false **")

        // Removing a network that never passed the router check leaves the set unchanged, but the
        // state is still posted.
        listener.routerNetworks.remove(network)
        NetworkStateLiveData.emitState(listener)
    }

    override fun onUnavailable() {
        super.onUnavailable()
        NetworkStateLogger.logger.error("** NetworkStateLiveData: onUnavailable() **")
    }
}
