/*
 * Request body for fetching notification messages. Each @SerialName fixes the JSON key, so
 * renaming a Kotlin property leaves the wire format unchanged.
 */
package com.pelvatix.vz_common_mw_lib.notification.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * strZipCode is the only nullable property, so decoding JSON that lacks any other key fails.
 */
@Serializable
data class NCMessagesRequest(
    @SerialName("intAccesspointId") val intAccesspointId: Int,
    @SerialName("intNumRec") val intNumRec: Int,
    @SerialName("intStartIndex") val intStartIndex: Int,
    @SerialName("strAccountHash") val strAccountHash: String,
    @SerialName("strDeviceId") val strDeviceId: String,
    @SerialName("strLanguage") val strLanguage: String,
    @SerialName("strProductType") val strProductType: String,
    @SerialName("strZipCode") val strZipCode: String?,
    @SerialName("strMTNHash") val strMTNHash: String,
)
