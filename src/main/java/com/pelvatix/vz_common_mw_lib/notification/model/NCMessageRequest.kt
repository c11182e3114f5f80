/*
 * Carries the identifiers for a JSON message request: an access point id, a device id, two hash
 * strings and a message id.
 */
package com.pelvatix.vz_common_mw_lib.notification.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so callers must supply all five values when building it.
 */
@Serializable
data class NCMessageRequest(
    @SerialName(value = "intAccesspointId")
    val intAccesspointId: Int,

    @SerialName(value = "strDeviceId")
    val strDeviceId: String,

    @SerialName(value = "strAccountHash")
    val strAccountHash: String,

    @SerialName(value = "strMTNHash")
    val strMTNHash: String,

    @SerialName(value = "intMessageId")
    val intMessageId: Int,
)
