package com.pelvatix.vz_common_mw_lib.core

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.pelvatix.vz_common_mw_lib.logger.event.LogUploader
import kotlinx.coroutines.launch
import logflush.loggerFlushCoroutine

/**
 * Returns as soon as the flush is launched. The flush runs in LogUploader.scope and is not
 * awaited.
 */
suspend fun logEventCoroutine() {

    LogUploader.scope.launch { loggerFlushCoroutine() }

}

/**
 * The log flush as a coroutine block: [logEventCoroutine]. [arity] is the block's number of
 * parameters (the scope and the continuation).
 */
class LogEventCoroutine(private val arity: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = logEventCoroutine()
}
