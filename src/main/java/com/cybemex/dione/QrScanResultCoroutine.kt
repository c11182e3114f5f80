package com.cybemex.dione

import kotlinx.coroutines.CoroutineScope

/**
 * Runs on the main dispatcher once a scanned gateway code was read: the code's pairing PIN is in
 * the view model's status message, so the flow goes on to pairing with the gateway.
 */
internal class QrScanResultCoroutine(private val viewModel: SetupViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.navigate(BleScreenStates.blePairingWithGatewayState, NoOpScopeLambda)
    }
}
