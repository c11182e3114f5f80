/*
 * Navigation action from the device group detail screen to the device group screen, carrying six
 * nullable strings that are written into a new Bundle on every read of arguments.
 */
package app.parentalcontrols.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.pelvatix.homeapp.R

data class DeviceGroupToDeviceGroupArgs(
    val groupName: String?,
    val id: String?,
    val deviceMac: String?,
    val colorCode: String?,
    val imageUrl: String?,
    val imageAddedAt:String?
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_deviceGroupDetailFragment_to_deviceGroupFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            // Null values are stored under their keys rather than left out, and the keys must
            // match the names the destination reads.
            putString("groupName", groupName)
            putString("id", id)
            putString("deviceMac", deviceMac)
            putString("colorCode", colorCode)
            putString("imageUrl", imageUrl)
            putString("imageAddedAt", imageAddedAt)

        }

    override fun toString(): String =
        "ActionDeviceGroupDetailFragmentToDeviceGroupFragment(groupName=$groupName, id=$id, deviceMac=$deviceMac, colorCode=$colorCode, imageUrl=$imageUrl, imageAddedAt=$imageAddedAt)"
}
