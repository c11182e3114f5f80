package devicetype

import com.pelvatix.vz_common_mw_lib.common.NetworkDeviceType

/** Turns a device-type value, as a device's details carry it, back into its type. */
object DeviceTypeLookup {
    /** The type whose [NetworkDeviceType.value] equals [value]; null for null or an unknown value. */
    @JvmStatic
    fun fromValue(value: String?): NetworkDeviceType? =
        NetworkDeviceType.entries.firstOrNull { it.value == value }
}
