/*
 * Navigation direction from device search to a connected device's details, carrying the device MAC
 * id and a refresh flag. Its Bundle keys match those ConnectedDevicesDetailsArgs.fromBundle reads,
 * so the details screen gets back the same two values.
 */
package app.devices2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.pelvatix.homeapp.R

class ActionDevicesSearchToConnectedDevicesDetails(
    public val deviceMacId: String,
    public val refresh: Boolean
) : NavDirections {
    public override val arguments: Bundle
        get() {
            val result: Bundle = Bundle()
            result.putString("deviceMacId", this.deviceMacId)
            // Always written, so the receiving fromBundle never falls back to its default of false
            // for this direction.
            result.putBoolean("refresh", this.refresh)
            return result
        }

    public override val actionId: Int
        get() = R.id.action_devicesSearchFragment_to_connectedDevicesDetailsFragment

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActionDevicesSearchToConnectedDevicesDetails) {
            return false
        }
        if (this.deviceMacId != other.deviceMacId) {
            return false
        }
        return this.refresh == other.refresh
    }

    public override fun hashCode(): Int {
        // Same formula as ConnectedDevicesDetailsArgs.hashCode: MAC hash times 31 plus the
        // Boolean's hash.
        val result: Int = this.deviceMacId.hashCode() * 31
        return this.refresh.hashCode() + result
    }

    public override fun toString(): String {
        return "ActionDevicesSearchFragmentToConnectedDevicesDetailsFragment(deviceMacId=" + deviceMacId + ", refresh=" + refresh + ")"
    }
}
