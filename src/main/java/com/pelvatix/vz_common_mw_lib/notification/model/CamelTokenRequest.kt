/*
 * Holds a system ID and a device ID for kotlinx serialization under the exact key names given.
 */
package com.pelvatix.vz_common_mw_lib.notification.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding fails when either key is missing.
 */
@Serializable
data class CamelTokenRequest(

    @SerialName("strSystemId")
    val strSystemId: String,

    @SerialName("strDeviceId")
    val strDeviceId: String
)
