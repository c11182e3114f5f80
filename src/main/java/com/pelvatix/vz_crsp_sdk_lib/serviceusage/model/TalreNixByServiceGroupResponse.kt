/*
 * Carries a serializable usage response whose three sections each default to null when absent.
 */
package com.pelvatix.vz_crsp_sdk_lib.serviceusage.model

import kotlinx.serialization.Serializable

@Serializable
data class TalreNixByServiceGroupResponse(
    val overall: OverAll? = null,
    val usage: UsageDefault? = null,
    val usage_time: UsageTime? = null
)
