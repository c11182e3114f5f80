package com.pelvatix.homeapp.app.dashboard

import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails
import kotlinx.serialization.Serializable

/**
 * details and status are always present; mac, serial, locationName and deviceModel may be null.
 */
@Serializable
data class ExtenderDeviceDetail(
    val mac: String?,
    val serial: String?,
    val status: Boolean,
    val locationName: String?,
    val deviceModel: String?,
    val details: DeviceDetails
) {
    /** The extender's device details: what the equipment list shows of an extender. */
    val contentInfo: DeviceDetails
        get() = details
}
