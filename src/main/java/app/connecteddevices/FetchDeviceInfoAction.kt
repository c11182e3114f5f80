/*
 * Deletes the device named by details through the account service and returns the response, cast
 * to Response<DeleteDeviceResponse>, without posting it anywhere.
 */
package app.connecteddevices

import app.dashboard.state.Response
import api.AccountServices
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails
import com.pelvatix.vz_crsp_sdk_lib.model.DeleteDeviceResponse

class FetchDeviceInfoAction(
    private val viewModel: ConnectedDevicesViewModel,
    private val details: DeviceDetails?
) {

    suspend operator fun invoke(): Response<DeleteDeviceResponse> {
        val response = AccountServices.getAccountService().deleteDevice(
            details?.mac ?: "",
            details?.pathID ?: ""
        )

        // The cast is unchecked because of erasure, so a wrong payload type fails only where the
        // payload is read.
        @Suppress("UNCHECKED_CAST")
        return response as Response<DeleteDeviceResponse>
    }
}
