/*
 * Top-level response envelope: Data holds the decoded message payload, next to a numeric status
 * code and a description.
 */
package com.pelvatix.vz_common_mw_lib.notification.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NCMessagesResponse(
    @SerialName("Data") val Data: NCMessagesResponseData,
    @SerialName("Description") val Description: String,
    @SerialName("StatusCode") val StatusCode: Int
)
