/*
 * Sends enabled to the engine's setSilenceOption; the engine must be an AltaZaApi. On success it
 * sets the MultiLiveDataViewModel's mutableSecond to true, and a failure goes to postErrorEvent.
 */
package app.altaza

import api.EngineServices
import app.almetec.AltaZaApi
import kotlinx.coroutines.CoroutineScope

class NotificationFlagLoader(
    private val enabled: Int,
    private val viewModel: MultiLiveDataViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {  // ← receive scope

        val response = (EngineServices.getEngine() as AltaZaApi).setSilenceOption(enabled)

        if (response.isSuccess()) {
            viewModel.mutableSecond.value = true
        }
        response.getFailure()?.let {
            viewModel.postErrorEvent(it)
        }
    }
}
