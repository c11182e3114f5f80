/*
 * Typed arguments for the connected device details screen, rebuilt from the Bundle that
 * ActionDevicesSearchToConnectedDevicesDetails produces. fromBundle checks the keys and builds the
 * instance, and value equality lets two argument sets with the same MAC id and flag compare equal.
 */
package app.devices2

import android.os.Bundle
import androidx.navigation.NavArgs

public class ConnectedDevicesDetailsArgs(
    public val deviceMacId: String,
    public val refresh: Boolean
) : NavArgs {
    /** The names the details screen reads these by. */
    public val macId: String get() = deviceMacId
    public val refreshFlag: Boolean get() = refresh

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ConnectedDevicesDetailsArgs) {
            return false
        }
        // The smart-cast copy lets the field reads below go through the concrete type.
        var tmp: ConnectedDevicesDetailsArgs = other
        if (this.deviceMacId != tmp.deviceMacId) {
            return false
        }
        if (this.refresh != tmp.refresh) {
            return false
        }
        return true
    }

    public override fun hashCode(): Int {
        // Example: MAC hash h with refresh true gives h * 31 + true.hashCode(), matching the
        // navigation direction's hash for the same values.
        var result: Int = this.deviceMacId.hashCode()
        result *= 31
        result += this.refresh.hashCode()
        return result
    }

    public override fun toString(): String {
        val result: StringBuilder = StringBuilder("ConnectedDevicesDetailsFragmentArgs(")
        result.append("deviceMacId=")
        result.append(this.deviceMacId)
        result.append(", ")
        result.append("refresh=")
        result.append(this.refresh)
        result.append(")")
        return result.toString()
    }

    public companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConnectedDevicesDetailsArgs {
            // Set before any read so values unparceled from the Bundle resolve with this app's
            // class loader.
            bundle.setClassLoader(ConnectedDevicesDetailsArgs::class.java.getClassLoader())
            // deviceMacId is required: a missing key and a key holding null both throw
            // IllegalArgumentException, so a constructed instance always has a non-null MAC id.
            var deviceMacId: String?
            if (bundle.containsKey("deviceMacId")) {
                deviceMacId = bundle.getString("deviceMacId")
                if (deviceMacId == null) {
                    throw IllegalArgumentException("Argument \"deviceMacId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceMacId\" is missing and does not have an android:defaultValue")
            }
            var refresh: Boolean
            // refresh is optional; an absent key yields false, so a Bundle holding only
            // "deviceMacId" still parses.
            if (bundle.containsKey("refresh")) {
                refresh = bundle.getBoolean("refresh")
            } else {
                refresh = false
            }
            return ConnectedDevicesDetailsArgs(deviceMacId, refresh)
        }
    }
}
