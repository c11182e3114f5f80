/*
 * Fetches the home's enabled devices from the engine, which must be an AltaZaApi. A successful
 * result goes to the calendar view model's devicesData through notifySuccess, and a failure goes
 * to postErrorEvent.
 */
package app.altaza

import api.EngineServices
import app.almetec.AltaZaApi
import kotlinx.coroutines.CoroutineScope

class EnableDevicesLoader(
    private val viewModel: AltaZaCalendarViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {  // ← receive scope

        val response = (EngineServices.getEngine() as AltaZaApi).getEnableDevices()

        if (response.isSuccess()) {

            viewModel.notifySuccess(
                viewModel.devicesData,
                response.getOrNull()
            )

        }
        response.getFailure()?.let {
            viewModel.postErrorEvent(it)
        }
    }
}
