/*
 * Runs LogUploader.uploadLogs while holding the shared Mutex, so one flush runs at a time.
 */
package app.webview.logging

import com.pelvatix.vz_common_mw_lib.logger.event.LogUploader

suspend fun LogUploader.flushLogs() {
    val lock = LogUploader.lazyValue.value as kotlinx.coroutines.sync.Mutex
    lock.lock(null)
    try {
        LogUploader.uploadLogs()
    } finally {
        // Unlocking in finally releases the lock even when the upload throws.
        lock.unlock(null)
    }
}
