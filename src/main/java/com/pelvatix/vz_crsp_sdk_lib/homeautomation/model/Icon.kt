/*
 * Serializable name and url pair, both required when decoding.
 */
package com.pelvatix.vz_crsp_sdk_lib.homeautomation.model

import kotlinx.serialization.Serializable

@Serializable
data class Icon(
    val name: String,
    val url: String
)
