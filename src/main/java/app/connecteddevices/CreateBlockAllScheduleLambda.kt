/*
 * Builds a block-all parental control request for one profile and sends it through the parental
 * control service's update call. The schedule covers day indexes 0 through 6 with a single hour
 * range that starts and ends at 00:00. The request is sent disabled and with no access items. A
 * successful response runs the caller's callback, and any failure carried by the response is
 * passed to the view model's handleError.
 */
package app.connecteddevices

import api.ParentalControlServices
import app.dashboard.state.Response
import com.pelvatix.homeapp.common.utils.Constants
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.CreateParentalControlRequest
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.CreateParentalControlResponseData
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlSchedule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateBlockAllScheduleLambda(
    private val viewModel: ConnectedDevicesViewModel,
    private val profileId: String,
    private val callback: () -> Unit,
) {
    suspend operator fun invoke() {
        val scheduleData = ParentalControlSchedule(
            activeDuring = true,
            timeSegments = listOf(
                ParentalControlSchedule.TimeSegment(
                    daysOfTheWeek = listOf(0, 1, 2, 3, 4, 5, 6),
                    hourRanges = listOf(
                        ParentalControlSchedule.TimeSegment.HourRange(
                            startTimeHour = 0,
                            endTimeHour = 0,
                            startTimeMinute = 0,
                            endTimeMinute = 0
                        )
                    )
                )
            )
        )

        val controlData = CreateParentalControlRequest(
            accessType = Constants.AccessType.PC_ACCESS_TYPE_BLOCK_ALL.value,
            enabled = false,
            accessItems = listOf(),
            schedule = scheduleData
        )

        val response: Response<CreateParentalControlResponseData> =
            ParentalControlServices.getParentalControl().updateParentalControl(controlData, profileId)

        if (response.isSuccess()) {
            // The callback is switched to Dispatchers.Main so that it runs on the main thread
            // whichever dispatcher invoke was called from.
            withContext(Dispatchers.Main){
                callback()
            }
        }
        response.getFailure()?.let {
            viewModel.handleError(it)
        }
    }
}
