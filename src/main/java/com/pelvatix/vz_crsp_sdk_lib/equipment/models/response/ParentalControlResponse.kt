/*
 * Reply envelope: required code and status strings plus an optional parental control payload.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.Serializable

@Serializable
data class ParentalControlResponse(
    val responseCode: String,
    val responseStatus: String,
    val responseData: ParentalControlData? = null
)
