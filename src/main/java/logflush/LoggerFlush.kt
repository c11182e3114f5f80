package logflush

import com.pelvatix.vz_common_mw_lib.logger.event.LogUploader

/** Uploads the stored log events now, in batches, until none are left or an upload fails. */
suspend fun loggerFlushCoroutine() {
    LogUploader.uploadLogs()
}
