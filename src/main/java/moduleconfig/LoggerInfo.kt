/*
 * Data class holding logger settings for log level, file size and rotation, uploading, and HTTP
 * logging, all required.
 */
package moduleconfig

import com.pelvatix.vz_common_mw_lib.logger.module.http.HttpClientLogger

data class LoggerInfo(
    val autoUpload: Boolean,
    val level: String,
    val type: String,
    val sizeInMB: Int,
    val uploadApi: String,
    val logZipFileCount: Int,
    val logFileNamePattern: String,
    val httpLogLevel: HttpClientLogger.LogLevel
)
