/*
 * Serializable request pairing a parental control id with a Long unpause time.
 */
package com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model

import kotlinx.serialization.Serializable

@Serializable
data class PauseInternetRequestData(
    val parentalControlId: String,
    val unpauseAt: Long
)
