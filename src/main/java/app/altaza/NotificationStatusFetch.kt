package app.altaza

import api.EngineServices
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.NotificationStatusInfo

/**
 * Fetches the current notification status so the user can toggle it on and off.
 *
 * On success the status is published to [AltaZaCalendarViewModel.statusData];
 * an error in the result is passed on to the view model's error handling.
 */
suspend fun AltaZaCalendarViewModel.notificationStatusFetch() {
    val getNotificationConfigData = EngineServices.getEngine().fetchNotificationStatus()
    if (getNotificationConfigData.isSuccess()) {
        notifySuccess(statusData, getNotificationConfigData.data() as NotificationStatusInfo?)
    }
    // The error is handled whether or not isSuccess is set, so one result can both publish data
    // and report an error.
    getNotificationConfigData.error()?.let { handleError(it) }
}
