/*
 * Turns clicks on a device group's detail screen into navigation, with the action chosen by kind.
 * The group id always comes from the fragment's args, and every other value comes from the
 * response captured when the listener was built. Counts and images are therefore those of that
 * load, not of any later one. Kinds 0 to 2 report a click to the fragment's tracker first; the
 * last branch reports nothing.
 */
package app.parentalcontrols.ui

import analytics.ScreenActionTracker
import android.view.View
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.parentalcontrols.DowntimeData
import com.pelvatix.homeapp.parentalcontrols.fragments.DeviceGroupDetailFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlDetailsResponse
import kotlinx.serialization.json.Json
import androidx.navigation.fragment.findNavController

class DeviceGroupDetailClickListener2(
    val kind: Int,
    val fragment: DeviceGroupDetailFragment,
    val response: ParentalControlDetailsResponse,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // Kind 0 opens the edit-group destination through the NavController, with null as its
            // third argument.
            0 -> {
                (fragment.performanceTimer as ScreenActionTracker)
                    .reportClick(VZAnalyticConstants.Value.EditButton)
                val navController = fragment.findNavController()
                val groupName = response.name
                val groupId = fragment.args.id
                // colorCode is passed unchanged, while an empty imageUrl or imageAddedAt is
                // replaced below, so "" becomes null.
                val colorCode = response.colorCode
                val imageUrl = response.imageUrl
                val imageAddedAt = response.imageAddedAt
                // Empty image values are passed on as null
                navController.navigate(
                    DeviceGroupToDeviceGroupArgs(
                        groupName,
                        groupId,
                        null,
                        colorCode,
                        if (imageUrl == null || imageUrl.length == 0) null else imageUrl,
                        if (imageAddedAt != null && imageAddedAt.length != 0) imageAddedAt else null
                    )
                )
            }

            // deviceCount is the size of the captured response's device list at the time the
            // listener was built.
            1 -> {
                (fragment.performanceTimer as ScreenActionTracker)
                    .reportClick(VZAnalyticConstants.Value.AddOrRemove)
                val groupId = fragment.args.id
                val groupName = response.name
                val deviceCount = response.devices.size
                ea_2.M(
                    fragment,
                    DeviceGroupDetailToAddOrRemoveArgs(
                        groupId,
                        groupName,
                        deviceCount,
                        response.colorCode,
                        response.imageUrl,
                        response.imageAddedAt,
                        response.internetStatus
                    )
                )
            }

            // Kind 2 passes null as the schedule argument, while the last branch passes the
            // existing schedule as JSON.
            2 -> {
                (fragment.performanceTimer as ScreenActionTracker)
                    .reportClick(VZAnalyticConstants.Value.CreateDownTimeSchedule)
                val groupId = fragment.args.id
                val groupName = response.name
                ea_2.M(fragment, DeviceGroupToDowntimeArgs(groupId, groupName, null))
            }

            else -> {
                // Any kind above 2 lands here, and no click is reported for it.
                val groupId = fragment.args.id
                val groupName = response.name
                val timeSegments = response.schedule.timeSegments
                // Only the first time segment is read. A null or empty list gives a null segment
                // to fromTimeSegment.
                val segment = timeSegments?.firstOrNull()
                val data = DowntimeData.fromTimeSegment(segment)
                // The existing downtime schedule is handed over as serialized JSON
                val serializedData = Json.encodeToString(DowntimeData.serializer(), data)
                ea_2.M(fragment, DeviceGroupToDowntimeArgs(groupId, groupName, serializedData))
            }
        }
    }

}
