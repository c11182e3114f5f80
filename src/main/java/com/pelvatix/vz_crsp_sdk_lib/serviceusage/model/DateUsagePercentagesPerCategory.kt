package com.pelvatix.vz_crsp_sdk_lib.serviceusage.model

import kotlinx.serialization.Serializable

/**
 * Data class which holds Date Usage Percentages Per category.
 */
@Serializable
data class DateUsagePercentagesPerCategory (
    val name: String? = null,
    val displayName: String? = null,
    val minsMax: Long = 0,
    val bytesMax: Double = 0.0,
    val percentageMax: Double = 0.0,
    val minsPercentage: Double = 0.0,
    val bytesPercentage: Double = 0.0,
    val percentagePercentage: Double = 0.0
)
