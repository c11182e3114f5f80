/*
 * Serializable holder of one required token string; decoding fails when it is absent.
 */
package com.pelvatix.vz_crsp_sdk_lib.alarmdotcom.model

import kotlinx.serialization.Serializable

@Serializable
data class AlarmTokenResponseData(
    val token: String
)
