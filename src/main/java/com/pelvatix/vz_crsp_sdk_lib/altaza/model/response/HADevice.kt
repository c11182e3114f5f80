/*
 * Serializable record of one device: two names, a MAC address and a boolean status.
 */
package com.pelvatix.vz_crsp_sdk_lib.altaza.model.response

import kotlinx.serialization.Serializable

@Serializable
data class HADevice(
    val friendlyName: String, val locationName: String, val macAddress: String, val status: Boolean
)
