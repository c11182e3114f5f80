/*
 * Factory-reset reply. Every field defaults to null, so decoding still succeeds when any key is
 * absent.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.Serializable

@Serializable
data class FactoryResetResponse(
    val responseCode: String? = null,
    val responseStatus: String? = null,
    val responseData: FactoryResetResponseData? = null
)
