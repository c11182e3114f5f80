/*
 * Serializable model whose three nullable fields default to null, so missing keys decode as null.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.Serializable

@Serializable
data class LEDStatusResponse(
    val responseCode: String? = null,
    val responseStatus: String? = null,
    val responseData: ResponseData? = null
)
