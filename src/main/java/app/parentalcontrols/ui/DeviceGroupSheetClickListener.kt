/*
 * Maps a click on one bottom sheet option to a sheet action. The option index fixed at
 * construction picks the action, and only option 0 also depends on the sheet's current group
 * status.
 */
package app.parentalcontrols.ui

import android.view.View
import com.pelvatix.homeapp.networkmanagament.devices.adapter.ParentalControlAdapter.DeviceGroupStatus
import com.pelvatix.homeapp.parentalcontrols.fragments.DeviceGroupBottomSheet
import com.pelvatix.homeapp.parentalcontrols.fragments.DeviceGroupBottomSheet.DeviceGroupBottomSheetAction

// option selects the sheet action; anything above 4 closes the sheet
class DeviceGroupSheetClickListener(
    private val sheet: DeviceGroupBottomSheet,
    private val option: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (option) {
            // Option 0 toggles: an active group gets PAUSE, a paused group gets UNPAUSE, and any
            // other status does nothing and leaves the sheet open.
            0 -> {
                when (sheet.groupStatus) {
                    DeviceGroupStatus.ACTIVE -> sheet.selectAction(DeviceGroupBottomSheetAction.PAUSE)
                    DeviceGroupStatus.PAUSED -> sheet.selectAction(
                        DeviceGroupBottomSheetAction.UNPAUSE
                    )
                    else -> Unit
                }
            }

            1 -> {
                sheet.selectAction(DeviceGroupBottomSheetAction.ADJUST_PAUSE_SCHEDULE)
            }

            2 -> {
                sheet.selectAction(DeviceGroupBottomSheetAction.TURN_OFF_DOWNTIME)
            }

            3 -> {
                sheet.selectAction(DeviceGroupBottomSheetAction.ADJUST_DOWNTIME_SCHEDULE)
            }

            4 -> {
                sheet.selectAction(DeviceGroupBottomSheetAction.DEVICE_GROUP_DETAIL)
            }

            else -> {
                // Reached for any option outside 0 to 4, negatives included, so an unexpected
                // index closes the sheet instead of selecting an action.
                sheet.dismiss()
            }
        }
    }
}
