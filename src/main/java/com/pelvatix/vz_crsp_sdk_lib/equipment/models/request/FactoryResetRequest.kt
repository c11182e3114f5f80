/*
 * Serializable request holding one integer reset type for a factory reset.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.request

import kotlinx.serialization.Serializable

@Serializable
data class FactoryResetRequest(
    var resetType: Int
)
