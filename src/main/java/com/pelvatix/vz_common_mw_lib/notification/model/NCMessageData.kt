/*
 * Describes one message as a JSON object whose keys are spelled exactly as the serial names,
 * including the capitalised IsRead.
 */
package com.pelvatix.vz_common_mw_lib.notification.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default and none is nullable, so decoding fails if any key is missing or null;
 * dtActive and dtDeactive stay unparsed strings.
 */
@Serializable
data class NCMessageData(
    @SerialName(value = "intMessageType")
    val intMessageType :Int,

    @SerialName(value = "intMessageId")
    val intMessageId :Int,

    @SerialName(value = "oPayload")
    val oPayload : Payload,

    @SerialName(value = "strShortTitle")
    val strShortTitle : String,

    @SerialName(value = "strDescription")
    val strDescription : String,

    @SerialName(value = "strActionValue")
    val strActionValue : String,

    @SerialName(value = "strActionType")
    val strActionType : String,

    @SerialName(value = "dtActive")
    val dtActive : String,

    @SerialName(value = "dtDeactive")
    val dtDeactive : String,

    @SerialName(value = "IsRead")
    val IsRead :Boolean,

    @SerialName(value = "intTypeId")
    val intTypeId :Int,
)
