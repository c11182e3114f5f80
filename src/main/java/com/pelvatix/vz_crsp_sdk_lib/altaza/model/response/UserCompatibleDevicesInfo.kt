/*
 * Serializable pairing of a device list with the maximum allowed device count; both fields are
 * required.
 */
package com.pelvatix.vz_crsp_sdk_lib.altaza.model.response

import kotlinx.serialization.Serializable

@Serializable
data class UserCompatibleDevicesInfo(
    val maxAllowedDevices : Int,
    val devices : List<UserCompatibleDevice>
)
