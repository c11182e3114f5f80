/*
 * Navigation direction that opens the device group conflict bottom sheet with its conflict type,
 * parental control id and paused and total device counts. The navigation controller reads actionId
 * for the route and arguments for the Bundle, which also carries the sheet's layout id. equals,
 * hashCode and toString all cover the same five values, layoutId included.
 */
package app.devices2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.pelvatix.homeapp.R

public class ActionDeviceGroupConflictBottomSheet(
    public val conflictType: String,
    public val parentalControlId: String,
    public val pausedDevices: Int,
    public val totalDevices: Int
) : NavDirections {
    /**
     * Fixed for every instance rather than passed in, so it never makes two instances with equal
     * constructor values unequal, yet it still travels in the Bundle.
     */
    public val layoutId: Int = R.layout.bottom_sheet_device_group_conflict_page

    public override val arguments: Bundle
        get() {
            val result: Bundle = Bundle()
            result.putInt("layoutId", this.layoutId)
            // Keys here start with capitals unlike the properties, so the sheet must read
            // "ConflictType", "ParentalControlId", "PausedDevices" and "TotalDevices" exactly as
            // spelled.
            result.putString("ConflictType", this.conflictType)
            result.putString("ParentalControlId", this.parentalControlId)
            result.putInt("PausedDevices", this.pausedDevices)
            result.putInt("TotalDevices", this.totalDevices)
            return result
        }

    public override val actionId: Int
        get() = R.id.actionDeviceGroupConflictBottomSheet

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActionDeviceGroupConflictBottomSheet) {
            return false
        }
        if (this.layoutId != other.layoutId) {
            return false
        }
        if (this.conflictType != other.conflictType) {
            return false
        }
        if (this.parentalControlId != other.parentalControlId) {
            return false
        }
        if (this.pausedDevices != other.pausedDevices) {
            return false
        }
        return this.totalDevices == other.totalDevices
    }

    public override fun hashCode(): Int {
        // Folds the five fields in equals order with multiplier 31; Int arithmetic wraps on
        // overflow, which hashing tolerates.
        var result: Int = this.layoutId.hashCode()
        result = result * 31 + this.conflictType.hashCode()
        result = result * 31 + this.parentalControlId.hashCode()
        result = result * 31 + this.pausedDevices.hashCode()
        result = result * 31 + this.totalDevices.hashCode()
        return result
    }

    public override fun toString(): String {
        return "ActionDeviceGroupConflictBottomSheet(layoutId=" + layoutId + ", ConflictType=" + conflictType +
                ", ParentalControlId=" + parentalControlId + ", PausedDevices=" + pausedDevices +
                ", TotalDevices=" + totalDevices + ")"
    }
}
