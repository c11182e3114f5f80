/*
 * Wraps one NCMessageData under the Data key beside Description and StatusCode, and decodes it
 * with that class's generated serializer.
 */
package com.pelvatix.vz_common_mw_lib.notification.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NCMessageResponse(

    @SerialName(value = "Data")
    val Data: NCMessageData,

    @SerialName(value = "Description")
    val Description: String,

    @SerialName(value = "StatusCode")
    val StatusCode: Int,
)
