package app.almetec

import apiclient.ApiClientBase
import apiclient.HaApi
import app.camera.SharedHelpers
import app.config2.ConfigManager
import app.dashboard.state.Response
import com.google.android.gms.internal.mlkit_vision_barcode.k9_2
import com.pelvatix.vz_crsp_sdk_lib.utils.NetworkMode
import kotlinx.coroutines.delay
import logging.AppLog
import service.HomeAwarenessService
import kotlin.time.DurationUnit
import kotlin.time.TimeSource
import kotlin.time.toDuration

// Home awareness calls. Each request runs against the default API service, then waits for the
// configured number of seconds, and logs how long the whole call took. A failed in-home call
// may be repeated through the out-of-home (OOH) service.
internal class AltaZaApi : HaApi, ApiClientBase() {
    /**
     * Sends the notification status through the default service; see the class comment for the
     * delay and OOH rules.
     */
    suspend fun requestNotificationStatus(setName: Boolean): Response {
        val caller = "ha-update-notification-status"
        val service = getApiService()
        var response: Response? = null
        val start = TimeSource.Monotonic.markNow()
        // The OOH recovery below is switched off for this call.
        val recoverWithOoh = false
        response = k9_2.v(runCatching {
            (service as HomeAwarenessService).setNotificationStatus(setName)
            // The delay runs only when the service call returns without throwing, because a throw
            // skips the rest of the block.
            delay(ConfigManager.getApiDelaySeconds().toDuration(DurationUnit.SECONDS).inWholeMilliseconds)
        })
        // The logged time includes the configured delay, so a 2-second setting adds about 2000 ms
        // to every logged duration.
        AppLog.logger.info("$caller Api took ${start.elapsedNow().inWholeMilliseconds} millisecond(s) to complete!")
        val result = response!!
        // Success, recovery being off, or a result with no throwable each end the call with the
        // first response.
        if (result.isSuccess || !recoverWithOoh || result.throwable == null) {
            return result
        }
        logger?.warn(" Exception - ${result.throwable?.stackTraceToString()}")
        // The OOH retry is tried only from inside the home network; elsewhere the original failure
        // is returned.
        if (!SharedHelpers.isInHomeNetwork()) {
            return result
        }
        logger?.logForcibly("$caller IH API failed. recovering with OOH API")
        val oohService = getApiService(NetworkMode.OOH)
        var oohResponse: Response? = null
        val oohStart = TimeSource.Monotonic.markNow()
        oohResponse = k9_2.v(runCatching {
            (oohService as HomeAwarenessService).setNotificationStatus(setName)
            delay(ConfigManager.getApiDelaySeconds().toDuration(DurationUnit.SECONDS).inWholeMilliseconds)
        })
        AppLog.logger.info("$caller Api took ${oohStart.elapsedNow().inWholeMilliseconds} millisecond(s) to complete!")
        // The OOH result is returned as it is, success or failure, with no further retry.
        return oohResponse!!
    }

    /**
     * Same flow as requestNotificationStatus, sending the whole schedule list in one request.
     */
    suspend fun requestUpdateSchedules(scheduleList: ArrayList<ScheduleDto>): Response {
        val caller = "ha-update-schedules"
        val service = getApiService()
        var response: Response? = null
        val start = TimeSource.Monotonic.markNow()
        // The OOH recovery below is switched off for this call.
        val recoverWithOoh = false
        response = k9_2.v(runCatching {
            (service as HomeAwarenessService).updateSchedules(scheduleList)
            delay(ConfigManager.getApiDelaySeconds().toDuration(DurationUnit.SECONDS).inWholeMilliseconds)
        })
        AppLog.logger.info("$caller Api took ${start.elapsedNow().inWholeMilliseconds} millisecond(s) to complete!")
        val result = response!!
        if (result.isSuccess || !recoverWithOoh || result.throwable == null) {
            return result
        }
        logger?.warn(" Exception - ${result.throwable?.stackTraceToString()}")
        if (!SharedHelpers.isInHomeNetwork()) {
            return result
        }
        logger?.logForcibly("$caller IH API failed. recovering with OOH API")
        val oohService = getApiService(NetworkMode.OOH)
        var oohResponse: Response? = null
        val oohStart = TimeSource.Monotonic.markNow()
        oohResponse = k9_2.v(runCatching {
            (oohService as HomeAwarenessService).updateSchedules(scheduleList)
            delay(ConfigManager.getApiDelaySeconds().toDuration(DurationUnit.SECONDS).inWholeMilliseconds)
        })
        AppLog.logger.info("$caller Api took ${oohStart.elapsedNow().inWholeMilliseconds} millisecond(s) to complete!")
        return oohResponse!!
    }
}
