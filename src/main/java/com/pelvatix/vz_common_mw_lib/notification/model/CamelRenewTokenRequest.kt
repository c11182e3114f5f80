/*
 * Carries three non-null strings, serialized under the JSON keys strSystemId, strDid and strTk.
 */
package com.pelvatix.vz_common_mw_lib.notification.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails when any key is missing.
 */
@Serializable
data class CamelRenewTokenRequest(
    @SerialName("strSystemId")
    val strSystemId: String,

    @SerialName("strDid")
    val strDid: String,

    @SerialName("strTk")
    val strTk: String
)
