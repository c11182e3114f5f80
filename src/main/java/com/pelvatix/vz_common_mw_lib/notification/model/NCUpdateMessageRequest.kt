/*
 * Request body that sets IsMessageRead for several messages at once, because intMessageId is a
 * list of IDs.
 */
package com.pelvatix.vz_common_mw_lib.notification.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An empty intMessageId list still serializes, as an empty JSON array; nothing here rejects it.
 */
@Serializable
data class NCUpdateMessageRequest(
    @SerialName("intAccesspointId") val intAccesspointId: Int,
    @SerialName("intMessageId") val intMessageId: List<Int>,
    @SerialName("strAccountHash") val strAccountHash: String,
    @SerialName("strDeviceId") val strDeviceId: String,
    @SerialName("strMTNHash") val strMTNHash: String,
    @SerialName("IsMessageRead") val IsMessageRead: Boolean
)
