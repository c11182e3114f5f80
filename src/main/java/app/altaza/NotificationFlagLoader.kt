package app.altaza

import api.EngineServices
import kotlinx.coroutines.CoroutineScope

class NotificationFlagLoader(
    private val enabled: Int,
    private val viewModel: MultiLiveDataViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {  // ← receive scope

        val response = EngineServices.getEngine().setSilenceOption(enabled)

        if (response.isSuccess()) {
            // Uses setValue, which LiveData only allows on the main thread. Only success is
            // flagged here.
            viewModel.mutableSecond.value = true
        }
        response.getFailure()?.let {
            viewModel.postErrorEvent(it)
        }
    }
}
