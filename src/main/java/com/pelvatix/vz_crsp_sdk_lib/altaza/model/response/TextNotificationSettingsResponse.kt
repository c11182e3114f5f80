/*
 * Serializable response bundling a numeric code, status text and PhoneNumberResponse entries, each
 * decoded with that class's serializer.
 */
package com.pelvatix.vz_crsp_sdk_lib.altaza.model.response

import kotlinx.serialization.Serializable

@Serializable
data class TextNotificationSettingsResponse(
    val responseCode: Int,
    val responseStatus: String,
    val numbers: List<PhoneNumberResponse>
)
