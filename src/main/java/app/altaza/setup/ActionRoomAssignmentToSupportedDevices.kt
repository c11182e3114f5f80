package app.altaza.setup

import android.os.Bundle
import androidx.navigation.NavDirections
import com.pelvatix.homeapp.R

/**
 * Leads from room assignment back to the supported devices, with the screen name and the MAC ids
 * of the devices already chosen (the keys SupportedDevicesFragmentArgs reads).
 */
data class ActionRoomAssignmentToSupportedDevices(
    val screenName: String?,
    val selectedDevicesMacIds: Array<String>?,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_roomAssignment_to_supportedDevices

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("screenName", screenName)
            putStringArray("selectedDevicesMacIds", selectedDevicesMacIds)
        }

    override fun equals(other: Any?): Boolean =
        other is ActionRoomAssignmentToSupportedDevices && screenName == other.screenName &&
            selectedDevicesMacIds.contentEquals(other.selectedDevicesMacIds)

    override fun hashCode(): Int =
        (screenName?.hashCode() ?: 0) * 31 + (selectedDevicesMacIds?.contentHashCode() ?: 0)
}
