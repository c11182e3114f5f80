/*
 * Builds the navigation directions to the device group conflict bottom sheet, carrying the
 * conflict type, the parental control id and the paused and total device counts, plus a fixed
 * layout id. arguments is rebuilt into a fresh Bundle on each read. equals, hashCode and toString
 * each include layoutId alongside the four constructor values.
 */
package app.dashboard.callbacks

import android.os.Bundle
import com.google.crypto.tink.shaded.protobuf.x0_2
import com.pelvatix.homeapp.R
import androidx.navigation.NavDirections as Directions

class DeviceGroupConflictAction(
    val conflictType: String,
    val parentalControlId: String,
    val pausedDevices: Int,
    val totalDevices: Int,
) : Directions {
    /**
     * layoutId is not a constructor value, so it is the same for every instance, and its
     * comparison in equals always passes between two instances of this class.
     */
    val layoutId: Int = R.layout.bottom_sheet_device_group_conflict_page
    override val actionId: Int
        get() = R.id.actionDeviceGroupConflictBottomSheet
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putInt("layoutId", this.layoutId)
            // These keys are capitalised while "layoutId" is not; a reader of the Bundle must use
            // the exact spelling.
            result.putString("ConflictType", this.conflictType)
            result.putString("ParentalControlId", this.parentalControlId)
            result.putInt("PausedDevices", this.pausedDevices)
            result.putInt("TotalDevices", this.totalDevices)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DeviceGroupConflictAction) {
            return false
        }
        if (layoutId != other.layoutId) {
            return false
        }
        if (conflictType != other.conflictType) {
            return false
        }
        if (parentalControlId != other.parentalControlId) {
            return false
        }
        if (pausedDevices != other.pausedDevices) {
            return false
        }
        return totalDevices == other.totalDevices
    }

    // Field hashes are folded together with the multiplier 31.
    override fun hashCode(): Int {
        val layoutHash = layoutId.hashCode() * 31
        val conflictTypeHash = x0_2.c(conflictType, layoutHash, 31)
        val parentalControlHash = x0_2.c(parentalControlId, conflictTypeHash, 31)
        val pausedHash = android.support.v4.media.session.a_2.b(pausedDevices, parentalControlHash, 31)
        // totalDevices is added after the last multiply by 31, so it is not itself scaled.
        return totalDevices.hashCode() + pausedHash
    }

    override fun toString(): String {
        return android.support.v4.media.session.a_2.o(
            StringBuilder("ActionDeviceGroupConflictBottomSheet(layoutId=")
                .append(layoutId).append(", ConflictType=").append(conflictType)
                .append(", ParentalControlId=").append(parentalControlId)
                .append(", PausedDevices=").append(pausedDevices).append(", TotalDevices="),
            totalDevices,
            ")"
        )
    }
}
