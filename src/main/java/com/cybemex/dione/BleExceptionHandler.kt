/*
 * Coroutine exception handler that logs every exception it receives through Helper.L.d under the
 * DIONE_BLE tag, passing a pairing prefix and the exception message to x0_2.B; nothing is
 * rethrown.
 */
package com.cybemex.dione

import com.google.crypto.tink.shaded.protobuf.x0_2
import com.cybemex.dione.common.Helper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineExceptionHandler.Key as CoroutineExceptionHandlerKey
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class BleExceptionHandler(key: CoroutineExceptionHandlerKey) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
	override fun handleException(context: CoroutineContext, exception: Throwable) {
		Helper.L.d(x0_2.B("pairWithGateway() exception ", exception.message), "DIONE_BLE")
	}
}
