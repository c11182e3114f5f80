package app.altaza

import api.EngineServices
import app.almetec.AltaZaApi

/**
 * Turns the notification event feature "on" or "off".
 *
 * @param flag A flag which enables or disables notifications
 *
 * On success [NotificationLogViewModel.statusData] is set to true;
 * an error in the result is passed on to the view model's error handling.
 */
suspend fun NotificationLogViewModel.booleanFlagSubmit(flag: Boolean) {
    val requestNotificationStatusData = (EngineServices.getEngine() as AltaZaApi).requestNotificationStatus(flag)
    if (requestNotificationStatusData.isSuccess()) {
        // true is passed whatever flag was sent, so this reports success, not the new on/off
        // state.
        statusData.setValue(true)
    }
    requestNotificationStatusData.getFailure()?.let { handleError(it) }
}
