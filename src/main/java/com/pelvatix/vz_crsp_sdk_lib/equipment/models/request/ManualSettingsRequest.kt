/*
 * Serializable wrapper that places a ManualSettingsReqBody under a body field, which may be null.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.request

@kotlinx.serialization.Serializable
data class ManualSettingsRequest(
        var body: ManualSettingsReqBody?
)
