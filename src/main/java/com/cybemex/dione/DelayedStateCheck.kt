/*
 * Waits 500 ms, then navigates to bleDummyExitState when isMockGatewayFoundNoPin holds, otherwise
 * calls startObserving on the view model.
 */
package com.cybemex.dione

import kotlinx.coroutines.delay

suspend fun DelayedStateCheck(divider: SetupViewModel) {
    delay(500)
    if (divider.isMockGatewayFoundNoPin()) {
        divider.navigate(
            BleScreenStates.bleDummyExitState,
            AntennaDataAction,
        )
    } else {
        divider.startObserving()
    }
}
