/*
 * Serializable reply with a required Description and a nullable StatusCode that defaults to -1.
 */
package com.pelvatix.vz_common_mw_lib.notification.model

import kotlinx.serialization.Serializable

@Serializable
data class CamelAckResponse(
    val StatusCode: Int? = -1,
    val Description: String
)
