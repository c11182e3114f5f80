/*
 * Waits five seconds, then clears the process network binding so traffic goes back to the default
 * network.
 */
package app.network

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class UnbindNetworkLambda : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(5000)
        ConnectivityHelper.connectivityManager.bindProcessToNetwork(null)
    }
}
