/*
 * Serializable response holding an optional token string that stays null when absent from the
 * input.
 */
package com.pelvatix.vz_crsp_sdk_lib.hnp.model.response

import kotlinx.serialization.Serializable

@Serializable
data class HNPJwtTokenResponse(
    val jToken: String? = null
)
