/*
 * Fetches schedules from the engine and passes a successful result into the
 * MultiLiveDataViewModel's mutableFirst through notifySuccess; a failure goes to postErrorEvent.
 */
package app.altaza

import api.EngineServices
import kotlinx.coroutines.CoroutineScope

class ScheduleLoader(
    private val viewModel: MultiLiveDataViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {  // ← receive scope

        val response = EngineServices.getEngine().fetchSchedules()

        if (response.isSuccess()) {
            viewModel.notifySuccess(viewModel.mutableFirst, response.getOrNull())
        }
        response.getFailure()?.let {
            viewModel.postErrorEvent(it)
        }
    }
}
