/*
 * Zero-argument action that navigates setup to the BLE gateway-finding state.
 */
package com.cybemex.dione

class NavigateAction2(private val viewModel: SetupViewModel) : () -> Unit {
    override operator fun invoke() {
        viewModel.navigate(BleScreenStates.bleFindingGatewayState, AntennaDataAction)
    }
}
