package com.pelvatix.vz_crsp_sdk_lib.altaza.model.response

import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so an empty JSON object still decodes.
 */
@Serializable
data class HABootUpData(
    val ha_token: String? = null,

    val ha_setup: String? = null
)
