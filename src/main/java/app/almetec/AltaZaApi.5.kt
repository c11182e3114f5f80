package app.almetec

import app.api.ApiClientBase
import app.api.HaApi
import app.benchmark.benchmarkConfig
import app.continuation.AltaZaApi as ContinuationAltaZaApi
import app.dashboard.state.Response
import com.google.android.gms.internal.mlkit_vision_barcode.v
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.request.NotificationStatusUpdateRequest
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.request.WeekAtGlanceDataType
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.HAResponse
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.WeekAtGlance
import com.pelvatix.vz_crsp_sdk_lib.model.HAResumableEventType
import kotlin.time.TimeSource
import kotlin.time.TimeSource.Monotonic.ValueTimeMark

// Home Awareness API calls: fetching the week-at-glance data, resuming a silenced option and
// updating notification status. Each call is timed and its duration logged.
class AltaZaApi : HaApi, ApiClientBase<AltaZaApi>(AltaZaApi::class) {

    override suspend fun getWeekAtGlance(
        weekAtGlanceDataType: WeekAtGlanceDataType?,
    ): Response<WeekAtGlance?> {
        val tag = "ha-week-at-glance"
        // The cast sits outside runCatching, so a provided client of another type throws here
        // instead of becoming a failed Response.
        val api = provide() as ContinuationAltaZaApi

        // A monotonic mark is used so that wall-clock changes during the call cannot skew the
        // logged duration.
        val startTimeMark: ValueTimeMark = TimeSource.Monotonic.markNow()

        // Exceptions from the call are captured instead of thrown, so the timing and logging below
        // run for failures too.
        val response = api.runCatching {
            getWeekAtGlance(weekAtGlanceDataType = weekAtGlanceDataType)
        }.v()

        // The value is truncated to whole milliseconds, so 1.9 ms is logged as 1.
        val executionTimeInMillis = startTimeMark.elapsedNow().inWholeMilliseconds
        benchmarkConfig.info(message = "$tag Api took $executionTimeInMillis millisecond(s) to complete!")

        // This runs after the duration is logged, so failed calls are timed as well.
        response.logIfFailure()

        return response
    }

    override suspend fun resumeSilencedOption(
        event: HAResumableEventType,
    ): Response<Unit> {
        val tag = "ha-resume-silenced-option"
        val api = provide() as ContinuationAltaZaApi

        val startTimeMark: ValueTimeMark = TimeSource.Monotonic.markNow()

        val response = api.runCatching {
            resumeSilencedNotification(event = event)
        }.v()

        val executionTimeInMillis = startTimeMark.elapsedNow().inWholeMilliseconds
        benchmarkConfig.info(message = "$tag Api took $executionTimeInMillis millisecond(s) to complete!")

        response.logIfFailure()

        return response
    }

    override suspend fun setNotificationStatus(
        notificationStatusUpdateRequest: NotificationStatusUpdateRequest,
    ): Response<HAResponse?> {
        val tag = "ha-set-notification-status"
        val api = provide() as ContinuationAltaZaApi

        val startTimeMark: ValueTimeMark = TimeSource.Monotonic.markNow()

        val response = api.runCatching {
            updateNotificationStatus(
                request = notificationStatusUpdateRequest,
            )
        }.v()

        val executionTimeInMillis = startTimeMark.elapsedNow().inWholeMilliseconds
        benchmarkConfig.info(message = "$tag Api took $executionTimeInMillis millisecond(s) to complete!")

        response.logIfFailure()

        return response
    }
}
