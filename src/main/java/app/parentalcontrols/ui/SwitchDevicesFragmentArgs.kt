package app.parentalcontrols.ui

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the switch-devices sheet: the group's name as shown in the header, and its device
 * count, which the device list updates as it changes.
 */
data class SwitchDevicesFragmentArgs(val displayName: String, var deviceCount: Int) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SwitchDevicesFragmentArgs {
            bundle.setClassLoader(SwitchDevicesFragmentArgs::class.java.classLoader)
            val displayName = bundle.getString("displayName")
                ?: throw IllegalArgumentException("Required argument \"displayName\" is missing and does not have an android:defaultValue")
            return SwitchDevicesFragmentArgs(displayName, bundle.getInt("deviceCount"))
        }
    }
}
