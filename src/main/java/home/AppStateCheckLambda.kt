package home

import app.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Sets whether the live activity updates of the home awareness device list are paused
 * ([HomeViewModel.isActivityUpdatePaused], read by its activity observer); [continuation] is not
 * used.
 */
class AppStateCheckLambda(
    val viewModel: HomeViewModel,
    val continuation: Any?,
    val paused: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isActivityUpdatePaused = paused
    }
}
