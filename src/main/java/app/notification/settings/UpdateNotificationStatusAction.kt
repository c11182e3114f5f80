/*
 * Sends the flag to the engine's setNotificationStatus and, on success, posts the same flag it
 * sent, not anything read from the response, to notificationStatusLiveData; a failure is passed to
 * postErrorEvent.
 */
package app.notification.settings

import api.EngineServices
import app.almetec.AltaZaApi
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.request.NotificationStatusUpdateRequest

/**
 * Sends the notification status [notified] to the Home Awareness API.
 * No-ops when [notified] is null.
 */
internal class UpdateNotificationStatusAction(
    private val notified: Boolean?,
    private val viewModel: NotificationSettingsViewModel
) {
    suspend operator fun invoke() {
        if (notified == null) return
        val result = (EngineServices.getEngine() as AltaZaApi).setNotificationStatus(NotificationStatusUpdateRequest(notified))
        if (result.isSuccess()) {
            // Because the sent value is posted, observers see the requested state, for example
            // false after notifications are turned off.
            viewModel.notificationStatusLiveData.postValue(notified)
        }
        val error = result.getFailure()
        if (error != null) {
            viewModel.postErrorEvent(error)
        }
    }
}
