/*
 * Navigation direction carrying one device group id: the navigation controller reads actionId to
 * pick the route and arguments for the Bundle it hands on, while equality and hashing compare only
 * that id.
 */
package app.devices2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.pelvatix.homeapp.R

class ActionDeviceDetailToDeviceGroupDetail(public val id: String) : NavDirections {
    public override val arguments: Bundle
        get() {
            val result: Bundle = Bundle()
            // The destination must read the id under this same "id" key, since a fresh Bundle is
            // built on every access.
            result.putString("id", this.id)
            return result
        }

    public override val actionId: Int
        get() = R.id.action_device_detail_to_device_group_detail

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActionDeviceDetailToDeviceGroupDetail) {
            return false
        }
        if (this.id != other.id) {
            return false
        }
        return true
    }

    public override fun hashCode(): Int {
        return id.hashCode()
    }

    public override fun toString(): String {
        return "ActionDeviceDetailToDeviceGroupDetail(id=" + id + ")"
    }
}
