package com.pelvatix.vz_crsp_sdk_lib.altaza.model.request

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

/**
 * Callers may omit engineType; engineMsg must always be given.
 */
@Serializable
data class SensitivityRequest(
    // Always written and expected when decoding, despite the default
    @Required val engineType: String = "softSecurity",
    val engineMsg: SensitivityInfo
)
