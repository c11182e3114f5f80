package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import kotlinx.serialization.Serializable

/**
 * Represents a single parental control access item.
 *
 * @param type The type of access item, as an integer code.
 * @param value The value of the access item.
 */
@Serializable
data class ParentalControlAccessItem(
    val type: Int,
    val value: String,
)
