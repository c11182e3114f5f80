/*
 * Flushes the batcher only once ten or more logs are buffered, checked under its mutex; nine stay
 * pending.
 */
package app.crsp.log

import app.sync.Mutex
import com.pelvatix.vz_crsp_sdk_lib.common.logger.event.LogEventBatcher

internal suspend fun flushWhenFull() {
    val mutex = LogEventBatcher.lazyConfig.value as Mutex
    mutex.lock(null)
    try {
        if (LogEventBatcher.logs.value.size >= 10) {
            LogEventBatcher.flush()
        }
    } finally {
        mutex.unlock(null)
    }
}
