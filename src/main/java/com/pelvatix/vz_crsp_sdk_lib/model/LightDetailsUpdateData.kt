/*
 * Serializable record pairing mac and ip strings with a LightDetailsUpdateState.
 */
package com.pelvatix.vz_crsp_sdk_lib.model

import kotlinx.serialization.Serializable

/**
 * When id is absent on construction or decoding, it defaults to -1.
 */
@Serializable
data class LightDetailsUpdateData(
    val mac: String,
    val ip: String,
    val state: LightDetailsUpdateState,
    val id: Long = -1L
)
