/*
 * Serializable usage category with display and internal names; the color defaults to a fixed hex
 * string and both values to zero, so those keys may be omitted.
 */
package com.pelvatix.vz_crsp_sdk_lib.serviceusage.model

import kotlinx.serialization.Serializable

@Serializable
data class ServiceCategoryWithColorAndName
    (
    val categoryDisplayName: String,
    val categoryColorString: String = "#6F7171",
    val categoryValue: Double = 0.0,
    val categoryName: String,
    val timeCategoryValue: Double = 0.0
)
