/*
 * Packages one device update as a suspend block that takes a coroutine scope, so a caller can
 * launch it later with the stored view model, address and request.
 */
package app.connecteddevices

import com.pelvatix.vz_crsp_sdk_lib.equipment.models.request.DeviceUpdateRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Sending [request] for the device [macAddress] as a coroutine block: [DeviceDetailViewModel.updateDevice]. */
class UpdateDeviceCoroutine(
    private val viewModel: DeviceDetailViewModel,
    private val macAddress: String,
    private val request: DeviceUpdateRequest,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope goes unused; the block returns whatever updateDevice returns.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.updateDevice(macAddress, request)
}
