/*
 * Sends a batch of logs to a remotely configured endpoint and returns the status code from
 * fetchStatusCode, or -1 when any step throws.
 */
package logupload

import app.api.APIServiceImpl
import app.config.RemoteConfig
import app.dashboard.util.CommonUtils
import app.database2.SwitchFunction1
import com.pelvatix.vz_common_mw_lib.logger.event.Logs

class LogUploadService(private val apiService: APIServiceImpl) {
    private val logger = CommonUtils.createRequest("LogUploadServiceImpl")

    suspend fun uploadLogs(logs: Logs): Int {
        return try {
            // Reads the endpoint from the two-key config path, and falls back to the fixed default
            // when that lookup yields null.
            val endPoint = RemoteConfig.getService().getValue(listOf("log_service", "splunk_generic_events_api"))
                ?: "https://logger.example/Logger/metrics/crsp/v1"
            apiService.fetchStatusCode(endPoint, SwitchFunction1(9, logs))
        } catch (e: Exception) {
            logger.error(e.message ?: "")
            -1
        }
    }
}
