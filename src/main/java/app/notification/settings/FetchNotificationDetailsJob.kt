/*
 * Fetches notification details through AltaZaApi. On success it stores their mobile numbers in the
 * view model's items and publishes the details to notificationDetailsLiveData. Any failure is
 * posted as an error event.
 */
package app.notification.settings

import api.EngineServices
import async.LaunchScope
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.NotificationDetails
import app.almetec.AltaZaApi

class FetchNotificationDetailsJob(
    private val viewModel: NotificationSettingsViewModel
) : suspend (LaunchScope) -> Unit {

    /** The form callers launch it in; the continuation is not used. */
    constructor(viewModel: NotificationSettingsViewModel, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    /**
     * Implements the suspend (LaunchScope) -> Unit function type, so an instance can be passed
     * wherever such a block is expected. The scope argument itself is not used.
     */
    override suspend operator fun invoke(coroutineScope: LaunchScope) {
        val altaZaApi = EngineServices.getEngine() as AltaZaApi
        val result = altaZaApi.getNotificationDetails()

        if (result.isSuccess()) {
            val details = result.getOrNull() as NotificationDetails
            viewModel.items = details.mobileNumbers
            viewModel.notifySuccess(
                viewModel.notificationDetailsLiveData,
                details
            )
        }
        val error = result.getFailure()
        if (error != null) {
            viewModel.postErrorEvent(error)
        }
    }
}
