package com.pelvatix.vz_common_mw_lib.notification.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data class representing a request to delete messages from the notification center.
 *
 * This request specifies details such as the access point ID, message IDs, and other
 * parameters required to identify and delete the messages.
 *
 * @property intAccesspointId The identifier of the access point associated with the messages.
 * @property intMessageId A list of identifiers for the messages to be deleted.
 * @property strAccountHash The hashed account identifier.
 * @property strDeviceId The identifier of the device associated with the request.
 * @property strMTNHash The hashed mobile telephone number (MTN).
 */
@Serializable
data class NCDeleteMessageRequest(

    @SerialName("intAccesspointId")
    val intAccesspointId: Int,

    @SerialName("intMessageId")
    val intMessageId: List<Int>,

    @SerialName("strAccountHash")
    val strAccountHash: String,

    @SerialName("strDeviceId")
    val strDeviceId: String,

    @SerialName("strMTNHash")
    val strMTNHash: String
)
