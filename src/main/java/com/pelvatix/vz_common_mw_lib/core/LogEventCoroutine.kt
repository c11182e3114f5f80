package com.pelvatix.vz_common_mw_lib.core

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
