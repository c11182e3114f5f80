/*
 * Serializable ONT status response holding four Boolean flags and a nullable location string read
 * from the JSON key ONTLocation.
 */
package com.pelvatix.vz_crsp_sdk_lib.wifiaccesspoint.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ONTInfoResponse(
    val isONTGpon: Boolean,
    val isONTOnline: Boolean,
    @SerialName("ONTLocation")
    val oNTLocation: String?,
    val isONTInside: Boolean,
    val isONTMounted: Boolean
)
