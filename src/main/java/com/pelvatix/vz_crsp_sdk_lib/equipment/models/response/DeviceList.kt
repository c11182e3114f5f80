/*
 * Serializable device-list response: a code, a nullable status and a nullable IPDevices payload,
 * none of them defaulted.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

@kotlinx.serialization.Serializable
data class DeviceList(
    val responseCode: String,
    val responseStatus: String?,
    val responseData: IPDevices?
)
