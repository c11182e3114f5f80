/*
 * Deletes one device through the account service. On success it shows the EULA dialog and posts
 * the response to technicalInfoState as a one-time event.
 */
package app.equipment.router

import api.AccountServices
import com.pelvatix.homeapp.common.utils.ConsumableEvent

internal class DeleteDeviceLambda(
    private val viewModel: RouterEquipmentViewModel2,
    private val deviceId: String,
    private val deviceName: String,
) {
    suspend operator fun invoke() {
        val result = AccountServices.getService().deleteDevice(deviceId, deviceName)
        if (result.isSuccess) {
            val response = result.getOrThrow()
            viewModel.showEulaDialog()
            viewModel.notifySuccess(
                viewModel.technicalInfoState,
                ConsumableEvent(response)
            )
        }
        // This is checked apart from isSuccess, so any failure still reaches handleError.
        result.getFailure()?.let {
            viewModel.handleError(it)
        }
    }
}
