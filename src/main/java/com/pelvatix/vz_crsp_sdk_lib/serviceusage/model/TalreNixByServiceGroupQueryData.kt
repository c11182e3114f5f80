/*
 * Holds the parameters of a usage query grouped by service, serializable with
 * kotlinx.serialization; only periodType and periodCount must be supplied, and every other field
 * defaults to null.
 */
package com.pelvatix.vz_crsp_sdk_lib.serviceusage.model

import kotlinx.serialization.Serializable

/**
 * Every property is a var, so a caller can build it from the two required values and set optional
 * ones afterwards.
 */
@Serializable
data class TalreNixByServiceGroupQueryData(
    // Required
    var periodType: String,
    var periodCount: Int,
    // Optional
    var deviceMac: String? = null,
    var showGeneral: Boolean? = null,
    var serviceLevel: Int? = null,
    var format: String? = null,
    var size: Int? = null,
    var iconsVersion: Int? = null,
    var colorsSchemaVersion: Int? = null,
    var color: String? = null,
    var startTime: String? = null,
    var compare_start_time: String? = null,
    var compare_period_count: Int? = null,
    var limit_service_count: Int? = null
)
