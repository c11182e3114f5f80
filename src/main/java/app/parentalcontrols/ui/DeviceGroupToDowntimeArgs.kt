/*
 * Navigation action from the device group detail screen to the downtime screen; id and group name
 * are required, while the schedule data may be null.
 */
package app.parentalcontrols.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.pelvatix.homeapp.R

data class DeviceGroupToDowntimeArgs(
    val id: String,
    val groupName: String,
    val scheduleData: String?
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_deviceGroupDetailFragment_to_downtimeFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("id", id)
            putString("groupName", groupName)
            // A null scheduleData is still stored under its key.
            putString("scheduleData", scheduleData)
        }

    override fun toString(): String =
        "ActionDeviceGroupDetailFragmentToDowntimeFragment(id=$id, groupName=$groupName, scheduleData=$scheduleData)"
}
