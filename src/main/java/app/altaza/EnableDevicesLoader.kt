package app.altaza

import api.EngineServices
import kotlinx.coroutines.CoroutineScope

class EnableDevicesLoader(
    private val viewModel: AltaZaCalendarViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused. Devices are published only on success.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {  // ← receive scope

        val response = EngineServices.fetchAll()

        if (response.isSuccess) {

            viewModel.notifySuccess(
                viewModel.devicesData,
                response.data
            )

        }
        // This is checked separately from isSuccess, so one response can publish data and also
        // post an error.
        response.error?.let {
            viewModel.postErrorEvent(it)
        }
    }
}
