package app.altaza

import api.EngineServices
import com.pelvatix.vz_crsp_sdk_lib.model.HALogEventType
import telemetry.LogPaginationRequest

/**
 * Fetches the motion notification logs between [NotificationLogViewModel.twoWeeksAgoSeconds]
 * and [NotificationLogViewModel.dayAgoSeconds].
 *
 * @param sensorId The motion sensor id associated with the location
 *
 * On success the logs are published to [NotificationLogViewModel.statusData];
 * an error in the result is passed on to the view model's error handling.
 */
suspend fun NotificationLogViewModel.motionEventLogSubmit(sensorId: Int) {
    // The window ends at dayAgoSeconds; the most recent day is fetched by motionEventLogSubmitAlt,
    // which publishes to visitCountData instead of statusData.
    val getNotificationEventData =
        EngineServices.getEngine().fetchNotificationLogsByPageCount(
            LogPaginationRequest(
                geFromTime = twoWeeksAgoSeconds,
                geToTime = dayAgoSeconds,
                eventType = HALogEventType.MOTION_DETECTED,
                totalCount = sensorId
            )
        )
    if (getNotificationEventData.isSuccess()) {
        updateData(statusData, getNotificationEventData.data)
    }
    getNotificationEventData.error?.let { handleError(it) }
}
