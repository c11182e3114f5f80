/*
 * Holds a decoded device discovery reply: identity, firmware, stream and snapshot strings, plus
 * its network addresses.
 */
package com.pelvatix.vz_crsp_sdk_lib.facial_recognition.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each mac_list entry decodes as FRDeviceDiscoveryMac. A missing id becomes "" while other missing
 * keys become null, and an explicit JSON null still gives null.
 */
@Serializable
data class FRDeviceDiscoveryResponse(
    val id: String? = "",
    val manufacturer: String? = null,
    @SerialName("firmware_version")
    val firmwareVersion: String? = null,
    val rstp: String? = null,
    val snapshot: String? = null,
    @SerialName("mac_list")
    val macList: List<FRDeviceDiscoveryMac>? = null
)
