/*
 * Loads a device's info and its parental-control configuration at the same time, in the caller's
 * scope. If both succeed, it runs the success callback on the main thread. Otherwise it reports a
 * failure to the view model. The class wraps the same routine as a suspending block that takes a
 * scope.
 */
package app.connecteddevices

import app.dashboard.state.Response
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.deviceDetailLoadCoroutine(
    viewModel: ConnectedDevicesViewModel,
    deviceDetails: DeviceDetails,
    macAddress: String,
    successCallback: () -> Unit
) {
    val deviceDeferred = async {
        FetchDeviceInfoAction(viewModel, deviceDetails)()
    }
    val parentalDeviceDeferred = async {
        FetchConfigAction(macAddress)() as Response<*>
    }

    // Both requests run concurrently, and the checks below only read results that have already
    // finished.
    awaitAll(deviceDeferred, parentalDeviceDeferred)

    if (deviceDeferred.await().isSuccess() &&
        parentalDeviceDeferred.await().isSuccess()
    ) {

        withContext(Dispatchers.Main) {
            successCallback()
        }

    } else {
        // If both requests failed, the device error is reported, not the parental-control one.
        val error = deviceDeferred.await().getFailure()
            ?: parentalDeviceDeferred.await().getFailure()
        viewModel.handleError(error!!)
    }
}

/** [deviceDetailLoadCoroutine] as a coroutine block: loads the device and its parental-control data together. */
class DeviceDetailLoadCoroutine(
    private val viewModel: ConnectedDevicesViewModel,
    private val deviceDetails: DeviceDetails,
    private val macAddress: String,
    private val successCallback: () -> Any?,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs the loader in the given scope, so its async requests are children of that scope. The
     * callback's return value is discarded.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        scope.deviceDetailLoadCoroutine(viewModel, deviceDetails, macAddress) { successCallback() }
}
