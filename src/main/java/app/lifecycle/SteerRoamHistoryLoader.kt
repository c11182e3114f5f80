package app.lifecycle

import kotlinx.coroutines.CoroutineScope
import app.lifecycle.getSteerRoamData

/** Loads the steer/roam history into [viewModel]'s data; [continuation] is not used. */
class SteerRoamHistoryLoader(
    val viewModel: LiveDataHolderViewModel,
    val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getSteerRoamData()
    }
}
