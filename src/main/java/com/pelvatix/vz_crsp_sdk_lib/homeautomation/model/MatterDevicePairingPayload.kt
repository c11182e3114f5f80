/*
 * Serializable pairing payload for a Matter device; pin, descriptor and code default to null,
 * while waittime has no default and must be supplied.
 */
package com.pelvatix.vz_crsp_sdk_lib.homeautomation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MatterDevicePairingPayload(
    val pin: String? = null,
    val descriptor: String? = null,
    val code: String? = null,
    @SerialName("waittime")
    val waittime: Long
)
