/*
 * Serializable wrapper holding one integer overallSensitivity value, with no range enforced here.
 */
package com.pelvatix.vz_crsp_sdk_lib.altaza.model.response

import kotlinx.serialization.Serializable

@Serializable
data class SensitivityData(
    val overallSensitivity: Int
)
