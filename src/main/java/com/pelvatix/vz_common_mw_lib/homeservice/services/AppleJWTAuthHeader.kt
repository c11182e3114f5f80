/*
 * Serializable holder of three required, non-null string fields, alg, kid and id.
 */
package com.pelvatix.vz_common_mw_lib.homeservice.services

import kotlinx.serialization.Serializable

@Serializable
data class AppleJWTAuthHeader(
    val alg: String,
    val kid: String,
    val id: String,
)
