/*
 * Asks the engine for the setup state, passing the incomplete-state value. A success is delivered
 * to the holder's mutableValue, and a failure is posted as an error event.
 */
package app.reflect

import api.EngineServices
import com.pelvatix.vz_crsp_sdk_lib.core.HASetupState
import app.almetec.AltaZaApi

class FetchSetupStateLambda(private val viewModel: StateHolder) : suspend () -> Unit {
    override suspend fun invoke() {
        val result = (EngineServices.getEngine() as AltaZaApi)
            .fetchSetupState(HASetupState.Incomplete.value)
        if (result.isSuccess()) {
            viewModel.notifySuccess(viewModel.mutableValue, result.getOrThrow())
        }
        val error = result.getFailure()
        if (error != null) {
            viewModel.postErrorEvent(error)
        }
    }
}
