package app.altaza

import api.EngineServices
import com.pelvatix.vz_crsp_sdk_lib.model.HALog
import com.pelvatix.vz_crsp_sdk_lib.model.HALogEventType
import telemetry.LogPaginationRequest

/**
 * Fetches the motion notification logs between [NotificationLogViewModel.dayAgoSeconds]
 * and [NotificationLogViewModel.currentTimeSeconds].
 *
 * @param sensorId The motion sensor id associated with the location
 *
 * On success the logs are published to [NotificationLogViewModel.recentLogs];
 * an error in the result is passed on to the view model's error handling.
 */
suspend fun NotificationLogViewModel.motionEventLogSubmitAlt(sensorId: Int) {
    // This window starts where motionEventLogSubmit's window ends, at dayAgoSeconds. Results go to
    // recentLogs, so the two fetches never overwrite each other's data.
    val getNotificationEventData =
        EngineServices.getEngine().fetchNotificationLogsByPageCount(
            LogPaginationRequest(dayAgoSeconds, currentTimeSeconds, HALogEventType.MOTION_DETECTED, sensorId)
        )
    if (getNotificationEventData.isSuccess()) {
        notifySuccess(recentLogs, getNotificationEventData.data() as HALog?)
    }
    getNotificationEventData.error()?.let { handleError(it) }
}
