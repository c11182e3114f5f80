/*
 * Serializable wrapper that places the update details under a single body field.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.request

@kotlinx.serialization.Serializable
data class DeviceUpdateRequest(
    var body: UpdateDeviceDetails
)
