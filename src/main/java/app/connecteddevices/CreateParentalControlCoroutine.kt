/*
 * Sends an update that sets parental control to disabled for one device. On success it runs the
 * callback on the main thread; on failure it passes the error to the view model.
 */
package app.connecteddevices

import api.ParentalControlServices
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.CreateParentalControlRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun createParentalControlCoroutine(
    viewModel: ConnectedDevicesViewModel,
    macAddress: String,
    successCallback: () -> Unit
) {

    val disablePC = ParentalControlServices.getParentalControl()
            .updateParentalControl(CreateParentalControlRequest(enabled = false), macAddress)

    if (disablePC.isSuccess()) {
        val result = disablePC.getOrThrow()

        withContext(Dispatchers.Main) {
            successCallback()
        }
    }

    disablePC.getFailure()?.let {
        viewModel.handleError(it)
    }
}
