/*
 * Kotlinx-serialization model for a response that carries only a usage_histogram array of
 * UsageHistogramForTalreNix entries.
 */
package com.pelvatix.vz_crsp_sdk_lib.serviceusage.model

import android.annotation.SuppressLint
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The key has no default, so decoding fails if usage_histogram is missing.
 */
@SuppressLint("UnsafeOptInUsageError")
@Serializable
data class ServiceSummeryFoTalreNixResponse(
    @SerialName("usage_histogram")
    val usage_histogram: List<UsageHistogramForTalreNix>
)
