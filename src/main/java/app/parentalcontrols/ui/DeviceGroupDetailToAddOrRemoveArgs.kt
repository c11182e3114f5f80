/*
 * Describes the navigation action from the device group detail screen to the add-or-remove screen,
 * packing its seven values into a new Bundle each time arguments is read.
 */
package app.parentalcontrols.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.pelvatix.homeapp.R

data class DeviceGroupDetailToAddOrRemoveArgs(
    val groupId: String,
    val groupName: String,
    val deviceCount: Int,
    val colorCode: String?,
    val imageUrl: String?,
    val imageAddedAt: String?,
    val internetStatus: String?
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_deviceGroupDetailFragment_to_addOrRemoveFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("groupId", groupId)
            putString("groupName", groupName)
            // deviceCount is the only int; nullable strings are put even when null, so their keys
            // are still present for the destination.
            putInt("deviceCount", deviceCount)
            putString("colorCode", colorCode)
            putString("imageUrl", imageUrl)
            putString("imageAddedAt", imageAddedAt)
            putString("internetStatus", internetStatus)
        }

    override fun toString(): String =
        "ActionDeviceGroupDetailFragmentToAddOrRemoveFragment(groupId=$groupId, groupName=$groupName, deviceCount=$deviceCount, colorCode=$colorCode, imageUrl=$imageUrl, imageAddedAt=$imageAddedAt, internetStatus=$internetStatus)"
}
