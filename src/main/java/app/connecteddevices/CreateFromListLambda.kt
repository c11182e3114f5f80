package app.connecteddevices

import api.ParentalControlServices
import app.dashboard.state.Response
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.CreateParentalControlRequest
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.CreateParentalControlResponseData
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlListResponse
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlSchedule

class CreateFromListLambda(
    private val item: ParentalControlListResponse,
    private val selectedProfiles: List<ParentalControlSchedule.TimeSegment>,
    private val viewModel: ConnectedDevicesViewModel,
) {
    suspend operator fun invoke() {
        // Reuses the existing item's access type with the selected time segments instead of
        // building a schedule here.
        val listScheduleData = CreateParentalControlRequest(
            accessType = item.accessType,
            timeSegments = selectedProfiles,
        )

        // The item's parentalControlId is passed where the other create call passes a profile id.
        val response: Response<CreateParentalControlResponseData> =
            ParentalControlServices.getParentalControl().updateParentalControl(listScheduleData, item.parentalControlId)

        if (response.isSuccess()) {
            // On success the EULA dialog is shown before the item goes to mutableDeleteState.
            // Neither runs on failure.
            viewModel.showEulaDialog()

            viewModel.mutableDeleteState.i(ConsumableEvent(item))
        }
        response.getError()?.let {
            viewModel.handleError(it)
        }
    }
}
