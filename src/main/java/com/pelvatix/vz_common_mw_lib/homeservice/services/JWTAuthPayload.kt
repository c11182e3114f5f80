/*
 * Serializable holder of four required fields: strings iss and sub, and Longs iat and exp.
 */
package com.pelvatix.vz_common_mw_lib.homeservice.services

import kotlinx.serialization.Serializable

@Serializable
data class JWTAuthPayload(
    val iss: String,
    val iat: Long,
    val exp: Long,
    val sub: String
)
