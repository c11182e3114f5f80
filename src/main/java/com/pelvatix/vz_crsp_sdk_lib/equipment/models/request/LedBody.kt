/*
 * Serializable wrapper that places an LEDStatusUpdateRequest under a single body field.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.request

import kotlinx.serialization.Serializable

@Serializable
data class LedBody(
    val body: LEDStatusUpdateRequest
)
