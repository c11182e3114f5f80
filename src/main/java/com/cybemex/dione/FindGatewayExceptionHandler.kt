/*
 * Coroutine exception handler for the gateway search. A failure that matches a scan error moves
 * the setup view model to the Bluetooth check-in state, and every failure is logged.
 */
package com.cybemex.dione

import com.cybemex.dione.common.Helper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class FindGatewayExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: SetupViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        when {
            // The exception is matched by its message alone: it must equal the message of
            // ScanException(0).
            ScanException(0).message == exception.message -> {
                viewModel.navigateWith(ConnectionState.bleCheckInState)
            }

            else -> {}
        }

        Helper.L.d("findGateway() exception ${exception.message}", "DIONE_BLE")
    }
}
