/*
 * Runs as a suspend function over a CoroutineScope and fetches the motion sensing status from the
 * engine. A success is emitted into alertState, and any failure is passed to handleError.
 */
package app.altaza

import api.EngineServices
import kotlinx.coroutines.CoroutineScope

class MotionSensingStatusLoader(private val viewModel: AltaZaDashboardViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used, so the work runs in the caller's coroutine.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        val result = EngineServices.getEngine().getMotionSensingStatus()
        if (result.isSuccess()) {
            val response = result.getOrNull()
            viewModel.logger.debug("** getMotionSensingStatus onSuccess")
            viewModel.alertState.emit(response)
        }
        val error = result.getFailure()
        if (error != null) {
            viewModel.handleError(error)
        }
    }
}
