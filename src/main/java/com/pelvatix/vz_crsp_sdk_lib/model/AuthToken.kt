/*
 * Token response mapped from snake_case keys, where missing tokens decode as null and a missing
 * expires_in as -1.
 */
package com.pelvatix.vz_crsp_sdk_lib.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthToken(
    @SerialName("refresh_token")
    val refreshToken: String?=null,
    @SerialName("access_token")
    val accessToken: String?=null,
    @SerialName("expires_in")
    val expiresIn: Long = -1
)
