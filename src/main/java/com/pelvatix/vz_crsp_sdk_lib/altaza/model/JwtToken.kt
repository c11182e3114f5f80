/*
 * Serializable holder for an optional token string, defaulting to null.
 */
package com.pelvatix.vz_crsp_sdk_lib.altaza.model

import kotlinx.serialization.Serializable

@Serializable
data class JwtToken(
    var token: String? = null
)
