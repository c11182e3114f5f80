/*
 * Serializable response whose two string fields are both required and non-null.
 */
package com.pelvatix.vz_common_mw_lib.biometrics.fido.model

import kotlinx.serialization.Serializable

@Serializable
data class FidoNotifyBiometricsStatusResponse(
    val responseCode: String,
    val responseStatus: String,
)
