/*
 * Serializable token record; every field is nullable and defaults to null, so missing keys still
 * decode.
 */
package com.pelvatix.vz_common_mw_lib.session.models.bootup

import kotlinx.serialization.Serializable

@Serializable
data class Token(
    val expiry: Long? = null,
    val oToken: String? = null,
    val expiresIn: Long? = null,
    val deviceIdHash: String? = null
)
