/*
 * Requests boot-up data from the engine, cast to AltaZaApi, and reports the outcome through the
 * dashboard view model's LiveData. Both branches end loading by posting ConsumableEvent(false). A
 * failure also maps its error code to a HAUIState on haStateLiveData. The class wraps the same
 * work as a suspend lambda whose scope and continuation are unused.
 */
package app.home2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import api.EngineServices
import app.almetec.AltaZaApi
import logging.TaggedLogger
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.altaza.activitydashboard.view.utils.HAUIState
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.HABootUpData

/**
 * Coroutine for fetching boot-up status.
 */
internal suspend fun DashboardViewModel.fetchBootUpCoroutine() {
    (EngineServices.getEngine() as AltaZaApi).bootUp().let { result ->
        if (result.isSuccess()) {
            val response: HABootUpData = result.getOrThrow()
            (logger as TaggedLogger).error("** HABootup: Success : resp is: ${response.haSetup} **")
            // Success posts only the loading event; MutableLiveData.setValue must be called on the
            // main thread.
            loadingLiveData.setValue(ConsumableEvent(false))
        }

        result.getFailure()?.let { error ->
            (logger as TaggedLogger).error("** HABootup: onFailure :${error.errorCode()} **")
            loadingLiveData.setValue(ConsumableEvent(false))
            // HA1001 becomes HA_Not_Subscribed and HA3003 becomes MotionSensingDisabled; any other
            // code, such as HA2000, becomes HAError.
            haStateLiveData.setValue(
                ConsumableEvent(
                when (error.errorCode()) {
                    "HA1001" -> HAUIState.HA_Not_Subscribed
                    "HA3003" -> HAUIState.MotionSensingDisabled
                    else -> HAUIState.HAError
                }
            ))
        }
    }
}

/** Fetching the boot-up data as a coroutine block: [fetchBootUpCoroutine] on [viewModel]. */
class FetchBootUpCoroutine(private val viewModel: DashboardViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.fetchBootUpCoroutine()
}
