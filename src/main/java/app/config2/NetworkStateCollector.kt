package app.config2

import app.network.WifiState
import app.network.updateNetworkState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each emitted Wi-Fi state straight to updateNetworkState, with no filtering.
 */
object NetworkStateCollector : FlowCollector<WifiState> {
    override suspend fun emit(value: WifiState) {
        updateNetworkState(value)
    }
}
