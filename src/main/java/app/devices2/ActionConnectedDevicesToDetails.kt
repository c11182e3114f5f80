/*
 * Describes a navigation action, as NavDirections, that leads to the connected-devices detail
 * destination and carries a device MAC id and a refresh flag. Each read of arguments builds a new
 * Bundle keyed by the property names. Equality and hashing cover both values.
 */
package app.devices2

import android.os.Bundle
import com.pelvatix.homeapp.R
import androidx.navigation.NavDirections as j0_2

class ActionConnectedDevicesToDetails(
    val deviceMacId: String,
    val refresh: Boolean
) : j0_2 {
    override val actionId: Int
        get() = R.id.action_ConnectedDevicesFragment_to_connectedDevicesDetailsFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("deviceMacId", this.deviceMacId)
            result.putBoolean("refresh", this.refresh)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActionConnectedDevicesToDetails) {
            return false
        }
        if (deviceMacId != other.deviceMacId) {
            return false
        }
        return refresh == other.refresh
    }

    override fun hashCode(): Int {
        val result = deviceMacId.hashCode() * 31
        // Combines as idHash * 31 plus the Boolean hash, so an id hashing to 2 with refresh false
        // gives 62 + 1237 = 1299.
        return refresh.hashCode() + result
    }

    override fun toString(): String =
        "ActionConnectedDevicesFragmentToConnectedDevicesDetailsFragment(deviceMacId=" + deviceMacId +
            ", refresh=" + refresh + ")"
}
