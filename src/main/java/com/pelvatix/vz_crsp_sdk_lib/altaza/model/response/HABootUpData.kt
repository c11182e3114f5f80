package com.pelvatix.vz_crsp_sdk_lib.altaza.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so an empty JSON object still decodes. haSetup is the setup code
 * of [com.pelvatix.vz_crsp_sdk_lib.core.HASetupState].
 */
@Serializable
data class HABootUpData(
    @SerialName("ha_token")
    val haToken: String? = null,

    @SerialName("ha_setup")
    val haSetup: Int? = null
)
