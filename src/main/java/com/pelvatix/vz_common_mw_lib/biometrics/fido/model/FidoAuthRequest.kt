/*
 * Serializable request body holding one FIDO payload string, keyed by its property name.
 */
package com.pelvatix.vz_common_mw_lib.biometrics.fido.model

import kotlinx.serialization.Serializable

@Serializable
data class FidoAuthRequest(
    val fidoPayload: String
)
