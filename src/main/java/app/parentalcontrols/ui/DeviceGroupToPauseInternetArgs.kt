/*
 * Navigation action from the device group detail screen to the pause internet screen, passing an
 * optional id and name plus the adjust flag.
 */
package app.parentalcontrols.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.pelvatix.homeapp.R

data class DeviceGroupToPauseInternetArgs(
    val id: String?,
    val groupName: String?,
    val adjust: Boolean
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_deviceGroupDetailFragment_to_pauseInternetFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("id", id)
            putString("groupName", groupName)
            // adjust is a primitive boolean, so its key is always present, even when false.
            putBoolean("adjust", adjust)
        }

    override fun toString(): String =
        "ActionDeviceGroupDetailFragmentToPauseInternetFragment(id=$id, groupName=$groupName, adjust=$adjust)"
}
