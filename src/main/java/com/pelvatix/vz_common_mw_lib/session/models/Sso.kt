/*
 * Holds session token strings, identifiers and flags as one immutable serializable record.
 */
package com.pelvatix.vz_common_mw_lib.session.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if validationState, accessToken, refreshToken, expiryIn, uid or isDgf is absent,
 * while other fields fall back to their defaults, and amPromptAuthorization maps to the
 * AMPromptAuthorization key.
 */
@Serializable
data class Sso(
    val validationState: ValidationState,
    val accessToken: String,
    val refreshToken: String,
    val expiryIn: String,
    val uid: String,
    val acid: String? = null,
    val isDgf: Boolean,
    val rtrserno: String? = null,
    val lob: String? = null,
    val mtn: String? = null,
    val did: String? = null,
    val idToken: String? = null,
    val isAtsBootUp: Boolean = true,
    val isSSOLogin: Boolean = false,
    @SerialName("AMPromptAuthorization")
    val amPromptAuthorization: String? = null,
    val fidoGuid: String? = null
)
