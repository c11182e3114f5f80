/*
 * Serializable payload with one integer manualSave value, which ManualSettingsRequest nests under
 * its body field.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.request

@kotlinx.serialization.Serializable
data class ManualSettingsReqBody(
        var manualSave: Int
)
