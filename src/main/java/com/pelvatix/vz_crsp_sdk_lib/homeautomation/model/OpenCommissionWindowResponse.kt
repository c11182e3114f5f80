/*
 * Serializable holder for a pairing code and a QR payload, both required strings.
 */
package com.pelvatix.vz_crsp_sdk_lib.homeautomation.model

import kotlinx.serialization.Serializable

@Serializable
data class OpenCommissionWindowResponse(
    val pairingCode: String,
    val qrPayload: String
)
