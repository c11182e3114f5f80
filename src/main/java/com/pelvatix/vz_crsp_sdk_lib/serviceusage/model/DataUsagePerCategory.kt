package com.pelvatix.vz_crsp_sdk_lib.serviceusage.model

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so any missing key still decodes.
 */
@Serializable
data class DataUsagePerCategory (
   var name: String? = null,
   var displayName: String? = null,
   var hour: Long = 0,
   var minutes: Long = 0,
   var usedBytes: Double = 0.0,
   var percentage: Double = 0.0,
   var totalMins: Long = 0
)
