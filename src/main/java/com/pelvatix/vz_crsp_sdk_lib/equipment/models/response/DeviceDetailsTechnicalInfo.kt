/*
 * Serializable network details for one device, covering addressing and wireless settings; every
 * field is nullable and defaults to null when absent.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

@kotlinx.serialization.Serializable
data class DeviceDetailsTechnicalInfo(
    val hostName: String? = null,
    val networkName: String? = null,
    val band: String? = null,
    val protocol: String? = null,
    val encryption: String? = null,
    val ipv4Address: String? = null,
    val ipv6Address: String? = null,
    val macAddress: String? = null
)
