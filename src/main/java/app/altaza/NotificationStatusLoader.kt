/*
 * Fetches the notification status from the engine when invoked with a CoroutineScope. A successful
 * result is emitted into networkState, and a failure goes to handleError.
 */
package app.altaza

import api.EngineServices
import kotlinx.coroutines.CoroutineScope

class NotificationStatusLoader(private val viewModel: AltaZaDashboardViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val result = EngineServices.getEngine().fetchNotificationStatus()
        if (result.isSuccess()) {
            val info = result.getOrNull()
            viewModel.logger.debug("** getNotificationStatus onSuccess")
            viewModel.networkState.emit(info)
        }
        // The failure is read after the success branch, whatever that branch did.
        val error = result.getFailure()
        if (error != null) {
            viewModel.handleError(error)
        }
    }
}
