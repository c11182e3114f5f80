package app.logs.trigger

import api.AccountServices
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails

// Loads the account's devices and posts those whose isExtender flag is false
internal suspend fun unsyncedDeviceLoader(viewModel: SonViewModel) {
    val result = AccountServices.getAccountService().getDevices(false)
    if (result.isSuccess()) {
        // This is an unchecked cast that assumes the data is a list of DeviceDetails.
        val devices = result.data() as List<DeviceDetails>
        viewModel.updateLiveData(
            viewModel.unsyncedDevices,
            devices.filter { it.isExtender == false }
        )
    }
    result.getFailure()?.let { viewModel.handleError(it) }
}
