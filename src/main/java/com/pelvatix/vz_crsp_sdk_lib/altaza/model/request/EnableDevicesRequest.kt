/*
 * Serializable request pairing one serviceType string with a list of device strings.
 */
package com.pelvatix.vz_crsp_sdk_lib.altaza.model.request

import kotlinx.serialization.Serializable

@Serializable
data class EnableDevicesRequest(
    val serviceType: String,
    val devices: List<String>
)
