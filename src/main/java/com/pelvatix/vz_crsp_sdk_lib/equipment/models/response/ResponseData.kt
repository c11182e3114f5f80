/*
 * Serializable payload with optional timeout and dimming pattern; missing keys decode as null.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.Serializable

@Serializable
data class ResponseData(
    val timeout: Int? = null,
    val dimmingPattern: String? = null
)
