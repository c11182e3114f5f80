/*
 * Holds a JSON status reply, with kotlinx.serialization mapping the capitalised keys Description
 * and StatusCode onto these two fields.
 */
package com.pelvatix.vz_common_mw_lib.notification.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NCDeleteMessageResponse(
    @SerialName(value = "Description")
    val Description: String,

    @SerialName(value = "StatusCode")
    val StatusCode: Int,


    )
