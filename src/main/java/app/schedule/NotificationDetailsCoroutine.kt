package app.schedule

import api.EngineServices
import app.almetec.AltaZaApi
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the motion notification details into [viewModel]: a success is posted on its details, a
 * failure as an error event. [completion] is the continuation the job was created with, if any.
 */
class NotificationDetailsCoroutine(
    private val viewModel: SettingsViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = (EngineServices.getEngine() as AltaZaApi).getNotificationDetails()
        if (result.isSuccess()) {
            viewModel.notifySuccess(viewModel.notificationDetails, result.getOrThrow())
        }
        result.getFailure()?.let { viewModel.postErrorEvent(it) }
    }
}
