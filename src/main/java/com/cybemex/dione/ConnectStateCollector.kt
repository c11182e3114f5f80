/*
 * When connectionFailed is true, navigates to the gateway-found state with AntennaDataAction;
 * otherwise does nothing.
 */
package com.cybemex.dione

internal suspend fun ConnectStateCollector(viewModel: SetupViewModel) {
    if (viewModel.connectionFailed.value) {
        viewModel.navigate(ConnectionState.bleGatewayFoundState, AntennaDataAction)
    }
}
