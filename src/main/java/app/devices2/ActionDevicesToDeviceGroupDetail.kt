/*
 * Describes a navigation action to the device-group detail destination that carries a single group
 * id. Each read of arguments returns a new Bundle holding the id under the key id. Equality and
 * hashing depend only on that id, so actions for the same group compare equal.
 */
package app.devices2

import android.os.Bundle
import com.google.crypto.tink.shaded.protobuf.x0_2
import com.pelvatix.homeapp.R
import androidx.navigation.NavDirections as j0_2

class ActionDevicesToDeviceGroupDetail(val id: String) : j0_2 {
    override val actionId: Int
        get() = R.id.action_devices_to_device_group_detail

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("id", this.id)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActionDevicesToDeviceGroupDetail) {
            return false
        }
        if (id != other.id) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String =
        x0_2.i(StringBuilder("ActionDevicesToDeviceGroupDetail(id="), id, ")")
}
