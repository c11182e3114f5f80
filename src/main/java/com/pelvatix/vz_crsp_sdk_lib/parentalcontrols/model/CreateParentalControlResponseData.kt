/*
 * Serializable holder for timestamp, parentalControlId and created, where fields missing from
 * input decode as 0 or an empty string.
 */
package com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model

import kotlinx.serialization.Serializable

@Serializable
public data class CreateParentalControlResponseData(
val timestamp: Long = 0,
val parentalControlId: String = "",
val created: Long = 0,
)
