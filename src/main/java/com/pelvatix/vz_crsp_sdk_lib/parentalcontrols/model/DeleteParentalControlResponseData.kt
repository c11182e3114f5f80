/*
 * Result of a parental control deletion; every field has a default, so absent keys still decode.
 */
package com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model

import kotlinx.serialization.Serializable

@Serializable
data class DeleteParentalControlResponseData(
    val timestamp: Long = 0L,
    val parentalControlId: String = "",
    val status: Boolean = false
)
