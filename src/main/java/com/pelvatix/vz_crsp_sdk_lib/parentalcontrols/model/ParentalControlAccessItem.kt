/*
 * Pairs a type code with a value for one parental control access entry; either may be null.
 */
package com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model

import kotlinx.serialization.Serializable

@Serializable
data class ParentalControlAccessItem(
    val type: Int?,
    val value: String?
)
