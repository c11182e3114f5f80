/*
 * Holds the five navigation arguments of the device-group conflict sheet and rebuilds them from a
 * Bundle. fromBundle requires layoutId, ConflictType and ParentalControlId, and throws
 * IllegalArgumentException when one is absent or a string is null. PausedDevices and TotalDevices
 * fall back to 0. equals, hashCode and toString all cover the same five fields, so two instances
 * read from equal bundles compare equal.
 */
package app.parentalcontrols.ui

import android.os.Bundle
import androidx.navigation.NavArgs as i_2

class DeviceGroupConflictArgs(
    val layoutId: Int,
    val conflictType: String,
    val parentalControlId: String,
    val pausedDevices: Int,
    val totalDevices: Int
) : i_2 {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): DeviceGroupConflictArgs {
            // The class loader is set before any key is read, so the Bundle unparcels its contents
            // with this app's classes.
            bundle.setClassLoader(DeviceGroupConflictArgs::class.java.classLoader)
            val layoutId: Int
            // The containsKey check is needed because getInt returns 0 for a missing key, which
            // would hide an absent required argument.
            if (bundle.containsKey("layoutId")) {
                layoutId = bundle.getInt("layoutId")
            } else {
                throw IllegalArgumentException("Required argument \"layoutId\" is missing and does not have an android:defaultValue")
            }
            val conflictType: String?
            if (bundle.containsKey("ConflictType")) {
                conflictType = bundle.getString("ConflictType")
                // A key that is present but holds null is rejected as well, because conflictType
                // is non-null.
                if (conflictType == null) {
                    throw IllegalArgumentException("Argument \"ConflictType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ConflictType\" is missing and does not have an android:defaultValue")
            }
            val parentalControlId: String?
            if (bundle.containsKey("ParentalControlId")) {
                parentalControlId = bundle.getString("ParentalControlId")
                if (parentalControlId == null) {
                    throw IllegalArgumentException("Argument \"ParentalControlId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ParentalControlId\" is missing and does not have an android:defaultValue")
            }
            // The Bundle keys are capitalised, unlike the property names. A missing count becomes
            // 0, so args without either count read as 0 of 0.
            return DeviceGroupConflictArgs(
                layoutId,
                conflictType,
                parentalControlId,
                if (bundle.containsKey("PausedDevices")) bundle.getInt("PausedDevices") else 0,
                if (bundle.containsKey("TotalDevices")) bundle.getInt("TotalDevices") else 0,
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DeviceGroupConflictArgs) {
            return false
        }
        return layoutId == other.layoutId &&
            conflictType == other.conflictType &&
            parentalControlId == other.parentalControlId &&
            pausedDevices == other.pausedDevices &&
            totalDevices == other.totalDevices
    }

    override fun hashCode(): Int {
        var result = layoutId.hashCode()
        // Fields are folded in declaration order with multiplier 31. For example, layoutId 2
        // starts result at 2, which then becomes 62 plus conflictType's hash.
        result = 31 * result + conflictType.hashCode()
        result = 31 * result + parentalControlId.hashCode()
        result = 31 * result + pausedDevices.hashCode()
        result = 31 * result + totalDevices.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeviceGroupConflictBottomSheetArgs(layoutId=$layoutId, ConflictType=$conflictType, ParentalControlId=$parentalControlId, PausedDevices=$pausedDevices, TotalDevices=$totalDevices)"
    }
}
