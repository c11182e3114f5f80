/*
 * Inner response payload: a total record count plus the list of NCMessageData entries.
 */
package com.pelvatix.vz_common_mw_lib.notification.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * TotalNoOfRec is decoded as received and is never checked against MessageList's size.
 */
@Serializable
data class NCMessagesResponseData(
    @SerialName("TotalNoOfRec") val TotalNoOfRec: Int,
    @SerialName("MessageList") val MessageList: List<NCMessageData>
)
