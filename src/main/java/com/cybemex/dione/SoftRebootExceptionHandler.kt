package com.cybemex.dione

import com.cybemex.dione.common.Helper
import kotlinx.coroutines.CoroutineExceptionHandler.Key as f0_2
import kotlinx.coroutines.CoroutineExceptionHandler as g0_2
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Coroutine exception handler that logs exceptions thrown in the soft reboot scope.
 */
class SoftRebootExceptionHandler(key: f0_2) : AbstractCoroutineContextElement(key), g0_2 {
    /**
     * Wraps the Throwable in an Exception for the logger and swallows it. Nothing is rethrown
     * here.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Helper.L.d("exception caught by softRebootScope", ex = Exception(exception))
    }
}
