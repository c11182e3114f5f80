package app.connecteddevices

import api.ParentalControlServices
import app.dashboard.state.Response
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.CreateParentalControlRequest
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.CreateParentalControlResponseData
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlListResponse

class CreateFromListLambda(
    private val item: ParentalControlListResponse,
    private val devices: List<String>,
    private val viewModel: ConnectedDevicesViewModel,
) {
    suspend operator fun invoke() {
        // Reuses the existing item's access type with the given device list instead of building
        // a schedule here.
        val listScheduleData = CreateParentalControlRequest(
            accessType = item.accessType,
            devices = devices,
        )

        // The item's parentalControlId is passed where the other create call passes a profile id.
        val response: Response<CreateParentalControlResponseData> =
            ParentalControlServices.getParentalControl().updateParentalControl(listScheduleData, item.parentalControlId)

        if (response.isSuccess()) {
            // On success the EULA dialog is shown before the item goes to deviceUpdateEvent.
            // Neither runs on failure.
            viewModel.showEulaDialog()

            viewModel.deviceUpdateEvent.postValue(ConsumableEvent(item))
        }
        response.getFailure()?.let {
            viewModel.handleError(it)
        }
    }
}
