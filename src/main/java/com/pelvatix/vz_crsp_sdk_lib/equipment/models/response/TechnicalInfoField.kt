package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

/**
 * Represents a technical information field as a [fieldName]/[fieldValue] pair.
 */
data class TechnicalInfoField(
    val fieldName: String? = null,
    val fieldValue: String? = null
)
