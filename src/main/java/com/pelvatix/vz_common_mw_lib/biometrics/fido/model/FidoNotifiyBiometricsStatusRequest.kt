/*
 * Serializable request body with one required sacType string field.
 */
package com.pelvatix.vz_common_mw_lib.biometrics.fido.model

import kotlinx.serialization.Serializable

@Serializable
data class FidoNotifiyBiometricsStatusRequest(
    val sacType: String
)
