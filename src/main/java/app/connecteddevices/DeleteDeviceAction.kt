/*
 * Deletes one device through the account service and reports the outcome to
 * ConnectedDevicesViewModel: a success is posted to deleteDeviceResult, and an error goes to
 * handleError.
 */
package app.connecteddevices

import api.AccountServices
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.vz_crsp_sdk_lib.model.DeleteDeviceResponse

class DeleteDeviceAction(
    private val viewModel: ConnectedDevicesViewModel,
    private val primaryId: String,
    private val secondaryId: String
) {

    suspend operator fun invoke() {
        val response = AccountServices.getAccountService()
            .deleteDevice(primaryId, secondaryId)

        if (response.isSuccess()) {
            val result: DeleteDeviceResponse = response.getOrThrow() as DeleteDeviceResponse
            // updateLiveData posts the value, so this may run off the main thread.
            viewModel.updateLiveData(viewModel.deleteDeviceResult, ConsumableEvent(result))
        }

        val error = response.error()
        if (error != null) {
            viewModel.handleError(error)
        }
    }
}
