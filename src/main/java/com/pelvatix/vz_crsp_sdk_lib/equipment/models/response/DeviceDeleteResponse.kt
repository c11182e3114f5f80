/*
 * Serializable result of a device delete call, with both fields required non-null strings.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

@kotlinx.serialization.Serializable
data class DeviceDeleteResponse(
    val responseCode: String,
    val responseStatus: String
)
