/*
 * Merges the dashboard's device list, notification status, HA response and live activity into one
 * ActivityState. It implements the raw Function5 with a trailing Continuation, which is the shape
 * a four-argument suspend function takes, so it can stand where such a suspend lambda is expected.
 * Its invoke ignores the continuation and returns combine's result directly.
 */
package app.altaza

import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.GetLiveActivity
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.HAEnableDevices
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.HAResponse
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.NotificationStatusInfo
import kotlin.coroutines.Continuation

class LiveActivityCombiner(
    private val viewModel: AltaZaDashboardViewModel
) : Function5<HAEnableDevices?, NotificationStatusInfo?, HAResponse?, GetLiveActivity?, Continuation<ActivityState>, Any?> {

    /** The combine step of the dashboard's flows: it returns its state without suspending. */
    override fun invoke(
        devices: HAEnableDevices?,
        info: NotificationStatusInfo?,
        response: HAResponse?,
        activity: GetLiveActivity?,
        continuation: Continuation<ActivityState>
    ): Any? = combine(devices, info, response, activity)


    fun combine(
        devices: HAEnableDevices?,
        info: NotificationStatusInfo?,
        response: HAResponse?,
        activity: GetLiveActivity?
    ): ActivityState {

        // Progress stays true until devices, info and response have all arrived; a null activity
        // alone never keeps it loading. E.g. devices and info set but response null gives progress
        // = true, while all three set with activity null gives false.
        val loading =
            devices == null ||
                    info == null ||
                    response == null

        // This is logged at error level on every combination.
        viewModel.logger.error("** inside activity state")

        // Inputs pass through unchanged.
        return ActivityState(
            haEnableDevices = devices,
            notificationStatusInfo = info,
            haResponse = response,
            liveActivity = activity,
            progress = loading
        )
    }
}
