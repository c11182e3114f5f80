/*
 * Serializable request carrying only a list of device strings.
 */
package com.pelvatix.vz_crsp_sdk_lib.altaza.model.request

import kotlinx.serialization.Serializable

@Serializable
data class DeviceRoomDeleteRequest(
    val devices: List<String>
)
