/*
 * Serializable reply pairing a device's macId with a status string.
 */
package com.pelvatix.vz_crsp_sdk_lib.homeautomation.model

import kotlinx.serialization.Serializable

@Serializable
data class DeviceCommandResponse(
    val macId: String,
    val status: String
)
