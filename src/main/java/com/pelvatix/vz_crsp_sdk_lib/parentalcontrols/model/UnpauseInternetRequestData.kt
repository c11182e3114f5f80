/*
 * Serializable payload holding one required parentalControlId string.
 */
package com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model

import kotlinx.serialization.Serializable

/**
 * With no default value, decoding fails when the parentalControlId key is missing.
 */
@Serializable
data class UnpauseInternetRequestData (
        val parentalControlId: String
)
