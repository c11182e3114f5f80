package navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.pelvatix.homeapp.R

/** Navigation to the device group create/edit screen. */
object DeviceGroupNavigation {

    /** Opens the create screen; a [groupId] opens that group's edit instead (passed as "groupId"). */
    fun createGroup(groupId: String?): NavDirections = object : NavDirections {
        override val actionId: Int
            get() = R.id.edit_device_group_fragment

        override val arguments: Bundle
            get() = Bundle().apply { if (groupId != null) putString("groupId", groupId) }
    }

    /** The same directions, under the name the home screen's create tile uses. */
    fun deviceGroupCreateDirections(groupId: String?): NavDirections = createGroup(groupId)
}
