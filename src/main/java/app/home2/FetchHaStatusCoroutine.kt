/*
 * Asks the engine, cast to AltaZaApi, to update the motion sensing status with showError passed
 * through, and publishes the result on the home view model's LiveData.
 */
package app.home2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import api.EngineServices
import app.almetec.AltaZaApi
import com.pelvatix.homeapp.altaza.activitydashboard.view.utils.HAUIState
import kotlinx.coroutines.delay

/**
 * Coroutine for updating the motion sensing status.
 */
internal suspend fun HomeViewModel.fetchHaStatusCoroutine(showError: Boolean) {
    (EngineServices.getEngine() as AltaZaApi).updateMotionSensingStatus(showError).let { result ->
        if (result.isSuccess()) {
            val data = result.getOrThrow()
            // This suspends for two seconds without blocking the thread, so the data appears on
            // routerDetailsLiveData only afterwards.
            delay(2000L)
            routerDetailsLiveData.setValue(data)
        }

        result.getFailure()?.let {
            // Any failure posts HAError; the error itself is not used.
            remainingTimeLiveData.setValue(HAUIState.HAError)
        }
    }
}

/** Fetching the home-awareness status as a coroutine block: [fetchHaStatusCoroutine] on [viewModel]. */
class FetchHaStatusCoroutine(
    private val viewModel: HomeViewModel,
    completion: Continuation<*>?,
    private val showError: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.fetchHaStatusCoroutine(showError)
}
