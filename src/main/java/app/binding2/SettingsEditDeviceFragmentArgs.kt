/*
 * Holds the four required arguments of the edit-device screen and rebuilds them from a navigation
 * Bundle. equals, hashCode and toString are written by hand so the room array is compared, hashed
 * and printed by content, which keeps the three consistent.
 */
package app.binding2

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Data class to hold device settings arguments.
 * 
 * @property deviceMac Device MAC address (Navigation argument)
 * @property deviceName Device name (Navigation argument)
 * @property roomName Room name (Navigation argument)
 * @property alreadySelectedRooms Array of already selected rooms (Navigation argument)
 */
data class SettingsEditDeviceFragmentArgs(
    val deviceMac: String?,
    val deviceName: String?,
    val roomName: String?,
    val alreadySelectedRooms: Array<out String>?
) : NavArgs {

    /**
     * Two args whose arrays are separate objects with the same rooms in the same order are equal.
     * Two null arrays are also equal, but a null array is not equal to an empty one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SettingsEditDeviceFragmentArgs) return false
        if (deviceMac != other.deviceMac) return false
        if (deviceName != other.deviceName) return false
        if (roomName != other.roomName) return false
        return alreadySelectedRooms.contentEquals(other.alreadySelectedRooms)
    }

    override fun hashCode(): Int {
        // hashCode on a null String gives 0, so null fields hash the same way the null array does.
        var result = deviceMac.hashCode()
        result = 31 * result + deviceName.hashCode()
        result = 31 * result + roomName.hashCode()
        return 31 * result + (alreadySelectedRooms?.contentHashCode() ?: 0)
    }

    override fun toString(): String {
        return "SettingsEditDeviceFragmentArgs(deviceMac=$deviceMac, deviceName=$deviceName, roomName=$roomName, alreadySelectedRooms=${alreadySelectedRooms?.contentToString()})"
    }

    companion object {
        /** Creates the args from a navigation Bundle; every argument is required.  */
        @JvmStatic
        fun fromBundle(bundle: Bundle): SettingsEditDeviceFragmentArgs {
            // Setting the class loader before any read lets the Bundle unparcel its contents with
            // this class's loader.
            bundle.setClassLoader(SettingsEditDeviceFragmentArgs::class.java.classLoader)

            // containsKey separates a missing key, which throws, from a key stored with null,
            // which is accepted and gives a null field. The same rule applies to all four
            // arguments.
            val deviceMac = if (bundle.containsKey("deviceMac")) {
                bundle.getString("deviceMac")
            } else {
                throw IllegalArgumentException("Required argument \"deviceMac\" is missing and does not have an android:defaultValue")
            }

            val deviceName = if (bundle.containsKey("deviceName")) {
                bundle.getString("deviceName")
            } else {
                throw IllegalArgumentException("Required argument \"deviceName\" is missing and does not have an android:defaultValue")
            }

            val roomName = if (bundle.containsKey("roomName")) {
                bundle.getString("roomName")
            } else {
                throw IllegalArgumentException("Required argument \"roomName\" is missing and does not have an android:defaultValue")
            }

            val alreadySelectedRooms = if (bundle.containsKey("alreadySelectedRooms")) {
                // getStringArray returns null when the stored value is not a String array, so such
                // a value also yields a null field.
                bundle.getStringArray("alreadySelectedRooms")
            } else {
                throw IllegalArgumentException("Required argument \"alreadySelectedRooms\" is missing and does not have an android:defaultValue")
            }

            return SettingsEditDeviceFragmentArgs(deviceMac, deviceName, roomName, alreadySelectedRooms)
        }
    }
}
