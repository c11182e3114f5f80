package app.altaza

import api.EngineServices
import com.pelvatix.vz_crsp_sdk_lib.model.HALog
import com.pelvatix.vz_crsp_sdk_lib.model.HALogEventType
import telemetry.LogPaginationRequest

/**
 * Fetches the motion notification logs between [NotificationLogViewModel.twoWeeksAgoSeconds]
 * and [NotificationLogViewModel.dayAgoSeconds].
 *
 * @param sensorId The motion sensor id associated with the location
 *
 * On success the logs are published to [NotificationLogViewModel.cachedDevicesStatus];
 * an error in the result is passed on to the view model's error handling.
 */
suspend fun NotificationLogViewModel.motionEventLogSubmit(sensorId: Int) {
    // The window ends at dayAgoSeconds; the most recent day is fetched by motionEventLogSubmitAlt,
    // which publishes to recentLogs instead of cachedDevicesStatus.
    val getNotificationEventData =
        EngineServices.getEngine().fetchNotificationLogsByPageCount(
            LogPaginationRequest(twoWeeksAgoSeconds, dayAgoSeconds, HALogEventType.MOTION_DETECTED, sensorId)
        )
    if (getNotificationEventData.isSuccess()) {
        notifySuccess(cachedDevicesStatus, getNotificationEventData.data() as HALog?)
    }
    getNotificationEventData.error()?.let { handleError(it) }
}
