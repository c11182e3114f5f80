/*
 * Rebuilds the bottom sheet's navigation arguments from a Bundle, checking each required key in
 * turn and throwing IllegalArgumentException at the first one that is absent.
 */
package app.parentalcontrols.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class DeviceGroupBottomSheetArgs(
        val layoutId: Int,
        val groupStatus: String,
        val deviceCount:Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeviceGroupBottomSheetArgs {
            // Sets this class's loader on the bundle before any value is read, so unparceled
            // values resolve classes through it.
            bundle.setClassLoader(DeviceGroupBottomSheetArgs::class.java.classLoader)
            if (!bundle.containsKey("layoutId")) {
                throw IllegalArgumentException("Required argument \"layoutId\" is missing and does not have an android:defaultValue")
            } else {
                // The key is checked first because getInt returns 0 for a missing key, which could
                // not be told apart from a real id of 0.
                val layoutId = bundle.getInt("layoutId")
                if (!bundle.containsKey("groupStatus")) {
                    throw IllegalArgumentException("Required argument \"groupStatus\" is missing and does not have an android:defaultValue")
                } else {
                    // A key that is present but holds null fails here, with a different message
                    // than a missing key.
                    val groupStatus = bundle.getString("groupStatus") ?: throw IllegalArgumentException("Argument \"groupStatus\" is marked as non-null but was passed a null value.")
                    if (!bundle.containsKey("deviceCount")) {
                        throw IllegalArgumentException("Required argument \"deviceCount\" is missing and does not have an android:defaultValue")
                    } else {
                        val deviceCount = bundle.getInt("deviceCount")
                        return DeviceGroupBottomSheetArgs(layoutId, groupStatus,deviceCount)
                    }
                }
            }
        }
    }
}
