package app.webview.logging

import com.pelvatix.vz_common_mw_lib.logger.event.LogUploader

suspend fun LogUploader.flushLogs() {
    val lock = LogUploader.backoff.value
    lock.lock(null)
    try {
        LogUploader.instance.uploadLogs()
    } finally {
        lock.unlock(null)
    }
}
