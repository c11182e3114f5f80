/*
 * Describes a navigation action that opens a device-group conflict bottom sheet and carries a
 * conflict type, a parental-control id, and paused and total device counts. Besides those four
 * values, arguments also writes layoutId, a fixed layout resource, under the key layoutId.
 * Equality and hashing start with layoutId and then take the four constructor values in
 * declaration order.
 */
package app.devices2

import android.os.Bundle
import android.support.v4.media.session.a_2
import com.google.crypto.tink.shaded.protobuf.x0_2
import com.pelvatix.homeapp.R
import androidx.navigation.NavDirections as j0_2

class ActionDeviceGroupConflictBottomSheet2(
    val ConflictType: String,
    val ParentalControlId: String,
    val PausedDevices: Int,
    val TotalDevices: Int
) : j0_2 {
    override val actionId: Int
        get() = R.id.actionDeviceGroupConflictBottomSheet

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // layoutId is declared below this getter but is set during construction, so it already
            // holds the layout resource whenever arguments is read.
            result.putInt("layoutId", layoutId)
            result.putString("ConflictType", this.ConflictType)
            result.putString("ParentalControlId", this.ParentalControlId)
            result.putInt("PausedDevices", this.PausedDevices)
            result.putInt("TotalDevices", this.TotalDevices)
            return result
        }

    val layoutId: Int = R.layout.bottom_sheet_device_group_conflict_page

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActionDeviceGroupConflictBottomSheet2) {
            return false
        }
        if (layoutId != other.layoutId) {
            return false
        }
        if (ConflictType != other.ConflictType) {
            return false
        }
        if (ParentalControlId != other.ParentalControlId) {
            return false
        }
        if (PausedDevices != other.PausedDevices) {
            return false
        }
        return TotalDevices == other.TotalDevices
    }

    override fun hashCode(): Int {
        // Starts from layoutId times 31, passes the running value through helper calls for the two
        // strings and PausedDevices, and adds TotalDevices' hash last with no further multiply.
        val start = layoutId.hashCode() * 31
        val withType = x0_2.c(ConflictType, start, 31)
        val withId = x0_2.c(ParentalControlId, withType, 31)
        val withPaused = a_2.b(PausedDevices, withId, 31)
        return TotalDevices.hashCode() + withPaused
    }

    override fun toString(): String =
        a_2.o(
            StringBuilder("ActionDeviceGroupConflictBottomSheet(layoutId=")
                .append(layoutId).append(", ConflictType=").append(ConflictType)
                .append(", ParentalControlId=").append(ParentalControlId)
                .append(", PausedDevices=").append(PausedDevices).append(", TotalDevices="),
            TotalDevices,
            ")"
        )
}
