/*
 * Forwards every network state value a flow emits to updateNetworkState, holding no state of its
 * own.
 */
package app.config2

import app.network.NetworkStateValue as WifiState
import app.network.updateNetworkMode as updateNetworkState
import kotlinx.coroutines.flow.FlowCollector

object NetworkStateCollector : FlowCollector<WifiState> {
    override suspend fun emit(value: WifiState) {
        updateNetworkState(value)
    }
}
