/*
 * Kotlinx-serialization model for a response whose services_summary_by_group array decodes into
 * ServicesSummaryByGroup entries.
 */
package com.pelvatix.vz_crsp_sdk_lib.serviceusage.model

import android.annotation.SuppressLint
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The list has no default, so that key must appear in the JSON.
 */
@SuppressLint("UnsafeOptInUsageError")
@Serializable
data class ServiceSummeryResponse(
    @SerialName("services_summary_by_group")
    val services_summary_by_group: List<ServicesSummaryByGroup>,
)
