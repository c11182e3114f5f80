/*
 * Serializable LED status update result; both fields default to null when missing from the input.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.Serializable

@Serializable
data class LEDStatusUpdateResponse(
    var responseCode: String? = null,
    var responseStatus: String? = null
)
