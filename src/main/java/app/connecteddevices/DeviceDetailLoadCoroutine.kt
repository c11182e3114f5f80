package app.connecteddevices

import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

/**
 * Both requests run at the same time; the callback runs on the main thread only when both succeed.
 */
internal suspend fun CoroutineScope.deviceDetailLoadCoroutine(
    viewModel: ParentalControlViewModel,
    deviceDetails: DeviceDetails,
    macAddress: String,
    successCallback: () -> Unit
) {
    val deviceDeferred = async {
        FetchDeviceInfoAction(viewModel, deviceDetails)
    }
    val parentalDeviceDeferred = async {
        FetchConfigAction(macAddress)
    }

    awaitAll(deviceDeferred, parentalDeviceDeferred)

    if (deviceDeferred.await().isSuccess &&
        parentalDeviceDeferred.await().isSuccess
    ) {

        withContext(Dispatchers.Main) {
            successCallback()
        }

    } else {
        // When both fail, only the device-info error is reported; the config error is used only
        // when device info succeeded.
        val error = deviceDeferred.await().exceptionOrNull()
            ?: parentalDeviceDeferred.await().exceptionOrNull()
        viewModel.handleError(error)
    }
}
