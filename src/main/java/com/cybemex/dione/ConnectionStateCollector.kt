/*
 * Collects BLE connection states and logs each one under the DIONE_BLE tag. A Connected state
 * moves the flow to the pairing-with-gateway screen.
 */
package com.cybemex.dione

import ble.Connected
import ble.ConnectionState
import ble.Disconnected
import com.cybemex.dione.common.Helper

public class ConnectionStateCollector(@JvmField val viewModel: BleViewModel) : suspend (ConnectionState) -> Unit {

    override suspend fun invoke(state: ConnectionState) {
        Helper.L.d("ConnectionState: $state", "DIONE_BLE");
        if (state is Connected) {
            viewModel.navigateWith(BleScreenStates.getBlePairingWithGatewayState());
        } else if (state is Disconnected) {
            Helper.L.d("Device disconnected or failed to connect.", "DIONE_BLE");
        }
    }
}
