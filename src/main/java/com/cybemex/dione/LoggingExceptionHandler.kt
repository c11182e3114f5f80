/*
 * Coroutine exception handler that only logs the exception at debug level under the DIONE_BLE tag.
 * It neither rethrows nor cancels anything, so the failure ends at this log call.
 */
package com.cybemex.dione

import com.cybemex.dione.common.Helper
import kotlinx.coroutines.CoroutineExceptionHandler as ExceptionHandler
import kotlinx.coroutines.CoroutineExceptionHandler.Key as ExceptionHandlerKey
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class LoggingExceptionHandler(key: ExceptionHandlerKey) : AbstractCoroutineContextElement(key), ExceptionHandler {
	override fun handleException(context: CoroutineContext, exception: Throwable) {
		Helper.L.d("Exception $exception", "DIONE_BLE")
	}
}
