/*
 * Builds the navigation action from the device details screen to the create group dialog, carrying
 * a possibly null group name as its one argument. The companion's factory returns it typed as
 * NavDirections.
 */
package com.pelvatix.homeapp.networkmanagament.devices.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.pelvatix.homeapp.R

/** The navigation actions of [ConnectedDevicesDetailsFragment]. */
class ConnectedDevicesDetailsFragmentDirections private constructor() {

    /** To the create group screen, the new group named after the device. */
    data class ActionDeviceDetailsFragmentToActionCreateDeviceGroupDialog(val groupName: String?) : NavDirections {
        override val actionId: Int
            get() = R.id.action_deviceDetailsFragment_to_actionCreateDeviceGroupDialog

        /**
         * A new Bundle is built on each read, and a null groupName is stored as null under
         * "groupName".
         */
        override val arguments: Bundle
            get() = Bundle().apply { putString("groupName", groupName) }
    }

    companion object {
        fun actionDeviceDetailsFragmentToActionCreateDeviceGroupDialog(groupName: String?): NavDirections =
            ActionDeviceDetailsFragmentToActionCreateDeviceGroupDialog(groupName)
    }
}
