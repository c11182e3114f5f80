/*
 * Describes a device as a serializable record of optional fields, from type, brand and OS version
 * to root status and form factor.
 */
package com.pelvatix.vz_common_mw_lib.crshlytics.models

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so kotlinx.serialization fills any field missing from the
 * decoded input with null rather than failing.
 */
@Serializable
data class DeviceProfile(
    val deviceType: String? = null,
    val brand: String? = null,
    val osVer: String? = null,
    val model: String? = null,
    val batteryLevel: String? = null,
    val orientation: String? = null,
    val isRooted: Boolean? = null,
    val formFactor: String? = null
) {
    // Battery level and orientation are not collected here and are reported as "NA".
    constructor(
        deviceType: String?,
        brand: String?,
        osVer: String?,
        model: String?,
        isRooted: Boolean?,
        formFactor: String?
    ) : this(deviceType, brand, osVer, model, "NA", "NA", isRooted, formFactor)
}
