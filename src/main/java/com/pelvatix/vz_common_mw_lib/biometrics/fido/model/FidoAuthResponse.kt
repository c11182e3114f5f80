/*
 * Serializable token response. Only fidoguid has a default, so under default Json settings
 * tokenType and scope must appear, possibly as null.
 */
package com.pelvatix.vz_common_mw_lib.biometrics.fido.model

import kotlinx.serialization.Serializable

@Serializable
data class FidoAuthResponse(
    val accessToken: String,
    val refreshToken: String,
    val idToken: String,
    val expiresIn: Int,
    val fidoguid: String? = null,
    val tokenType: String?,
    val scope: String?
)
