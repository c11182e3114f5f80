/*
 * Holds a status code, a description and an optional TokenData block, read with kotlinx
 * serialization.
 */
package com.pelvatix.vz_common_mw_lib.notification.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data defaults to null, so input without a Data key still decodes, while StatusCode and
 * Description must be present.
 */
@Serializable
data class CamelTokenResponse(

    @SerialName("StatusCode")
    val StatusCode: Int,

    @SerialName("Description")
    val Description: String,

    @SerialName("Data")
    val Data: TokenData? = null
)
