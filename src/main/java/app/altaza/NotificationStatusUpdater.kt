/*
 * Asks the engine, which must be an AltaZaApi, to set the notification status to status. On
 * success it prints the status to standard output and sets the MultiLiveDataViewModel's
 * mutableThird to true. A failure goes to postErrorEvent.
 */
package app.altaza

import api.EngineServices
import app.almetec.AltaZaApi
import kotlinx.coroutines.CoroutineScope

class NotificationStatusUpdater(
    private val status: Boolean,
    private val viewModel: MultiLiveDataViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {  // ← receive scope

        val response = (EngineServices.getEngine() as AltaZaApi).requestNotificationStatus(status)

        if (response.isSuccess()) {
            println("** updateNotificationStatus(): SUCCESS: status = $status ")
            viewModel.mutableThird.value = true
        }
        response.getFailure()?.let {
            viewModel.postErrorEvent(it)
        }
    }
}
