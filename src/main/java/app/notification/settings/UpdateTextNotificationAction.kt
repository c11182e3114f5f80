/*
 * Sends an UpdateTextNotification that pairs the enabled flag with the phone number to the
 * engine's updateTextNotification, then hands a successful HAResponse to notifySuccess for
 * textNotificationLiveData and any failure to postErrorEvent.
 */
package app.notification.settings

import api.EngineServices
import app.almetec.AltaZaApi
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.request.UpdateTextNotification
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.HAResponse

/**
 * Updates whether a phone number is enabled for Home Awareness text
 * notifications ([UpdateTextNotification]). Success and API-error paths are
 * recorded on [NotificationSettingsViewModel].
 */
internal class UpdateTextNotificationAction(
    private val viewModel: NotificationSettingsViewModel,
    private val notified: Boolean,
    private val phoneNumber: String
) {
    suspend operator fun invoke() {
        // This is logged at error level on every call, before the request is sent, so it appears
        // whatever the outcome.
        viewModel.logger21.error("** SettingsNotificationViewModel(): registerOrUnregisterMobileNumberFromNotification() isNotified: $notified ")
        val result = (EngineServices.getEngine() as AltaZaApi).updateTextNotification(
            UpdateTextNotification(notified, phoneNumber)
        )
        if (result.isSuccess()) {
            viewModel.notifySuccess(viewModel.textNotificationLiveData, result.getOrNull() as HAResponse)
        }
        val error = result.getFailure()
        if (error != null) {
            viewModel.postErrorEvent(error)
        }
    }
}
