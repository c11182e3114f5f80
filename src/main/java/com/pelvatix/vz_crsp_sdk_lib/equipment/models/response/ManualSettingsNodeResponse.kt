/*
 * Serializable wrapper whose single non-null field nodes holds a ManualSettingsResBody.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.Serializable

@Serializable
data class ManualSettingsNodeResponse(
    val nodes: ManualSettingsResBody
)
