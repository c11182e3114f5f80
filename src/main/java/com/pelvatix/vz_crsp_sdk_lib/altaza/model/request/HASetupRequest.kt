/*
 * Serializable request model pairing an account id string with a haSetup string.
 */
package com.pelvatix.vz_crsp_sdk_lib.altaza.model.request

import kotlinx.serialization.Serializable

@Serializable
data class HASetupRequest (
    val accountId : String,
    val haSetup: String
)
