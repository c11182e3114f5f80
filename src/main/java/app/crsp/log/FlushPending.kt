/*
 * Flushes the batcher if it holds any logs, keeping its mutex across both the check and the flush.
 */
package app.crsp.log

import app.sync.Mutex
import com.pelvatix.vz_crsp_sdk_lib.common.logger.event.LogEventBatcher

internal suspend fun flushPending() {
    val mutex = LogEventBatcher.lazyConfig.value as Mutex
    mutex.lock(null)
    try {
        if (LogEventBatcher.logs.value.isNotEmpty()) {
            LogEventBatcher.flush()
        }
    } finally {
        mutex.unlock(null)
    }
}
