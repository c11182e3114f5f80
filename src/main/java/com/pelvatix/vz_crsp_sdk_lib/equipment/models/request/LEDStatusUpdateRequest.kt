/*
 * Serializable payload with a timeout and a dimming pattern string, which LedBody nests under its
 * body field.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.request

@kotlinx.serialization.Serializable
data class LEDStatusUpdateRequest(
        var timeout: Long,
        var dimmingPattern: String
)
