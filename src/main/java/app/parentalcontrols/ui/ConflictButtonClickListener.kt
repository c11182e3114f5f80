/*
 * Turns a tap on a device-group conflict sheet button into a label string sent back through the
 * sheet's sendResult. The mode fixed at construction picks which button this listener serves.
 */
package app.parentalcontrols.ui

import android.view.View
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.parentalcontrols.fragments.DeviceGroupConflictBottomSheet

class ConflictButtonClickListener(
    private val sheet: DeviceGroupConflictBottomSheet,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            // Mode 0 maps the sheet's conflictAction code to a label: "1" gives reset, "2" gives
            // remove and "3" gives pause. Any other value, including null, sends nothing.
            0 -> {
                // The conflict type code decides which button result is sent back
                val value = sheet.conflictAction
                if (value == "1") {
                    val it = sheet.getString(R.string.device_group_conflict_button_reset)
                    sheet.sendResult(it)
                } else if (value == "2") {
                    val it = sheet.getString(R.string.device_group_conflict_button_remove)
                    sheet.sendResult(it)
                } else if (value == "3") {
                    val it = sheet.getString(R.string.device_group_conflict_button_pause)
                    sheet.sendResult(it)
                }
            }
            else -> {
                // Every mode other than 0 sends the unpause label whatever conflictAction holds.
                val it = sheet.getString(R.string.device_group_conflict_button_unpause)
                sheet.sendResult(it)
            }
        }
    }
}
