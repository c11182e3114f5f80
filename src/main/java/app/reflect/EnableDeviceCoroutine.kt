/*
 * Asks the engine to enable the given rooms for the HOME_AWARENESS service type, posting a success
 * to the RoomSelectionViewModel's mutableHeartbeat and a failure to its error event.
 */
package app.reflect

import api.EngineServices
import app.almetec.AltaZaApi
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.EnableDeviceResponse
import com.pelvatix.vz_crsp_sdk_lib.model.HAServiceType

class EnableDeviceCoroutine(
    private val viewModel: RoomSelectionViewModel,
    private val rooms: List<String>
) {
    suspend fun enable() {
        val api = EngineServices.getEngine() as AltaZaApi
        val result = api.enableDevices(HAServiceType.HOME_AWARENESS, rooms)
        if (result.isSuccess()) {
            viewModel.mutableHeartbeat.postValue(result.getOrThrow() as EnableDeviceResponse)
        }
        result.getFailure()?.let { viewModel.postErrorEvent(it) }
    }
}
