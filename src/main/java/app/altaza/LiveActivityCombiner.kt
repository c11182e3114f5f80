package app.altaza

import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.GetLiveActivity
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.HAEnableDevices
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.HAResponse
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.NotificationStatusInfo

class LiveActivityCombiner(
    private val viewModel: AltaZaDashboardViewModel
) {


    fun combine(
        devices: HAEnableDevices?,
        info: NotificationStatusInfo?,
        response: HAResponse?,
        activity: GetLiveActivity?
    ): ActivityState {

        // Loading lasts until devices, status info and response are all present. A null activity
        // alone does not keep it loading.
        val loading =
            devices == null ||
                    info == null ||
                    response == null

        viewModel.logger.error("** inside activity state")

        // Inputs pass through unchanged; the HAResponse becomes imageVideoUrl.
        return ActivityState(
            devices = devices,
            notificationStatus = info,
            imageVideoUrl = response,
            activity = activity,
            isLoading = loading
        )
    }
}
