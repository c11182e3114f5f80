package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.Serializable

/**
 * The body of a device list response: the connected devices, or null when the key is absent.
 */
@Serializable
data class DeviceNodes(
    val nodes: List<DeviceDetails>? = null
)
