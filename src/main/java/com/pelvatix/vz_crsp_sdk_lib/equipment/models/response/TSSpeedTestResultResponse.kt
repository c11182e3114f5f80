/*
 * Serializable envelope pairing a required response code with an optional status and result data.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.Serializable

@Serializable
data class TSSpeedTestResultResponse(
    val responseCode: String,
    val responseStatus: String? = null,
    val responseData: TSSpeedTestResultData? = null
)
