/*
 * Serializable usage payload whose two optional lists stay private and are read only through the
 * a() and b() overrides. Each list falls back to null and usageMode to TIME when the field is
 * absent.
 */
package com.pelvatix.vz_crsp_sdk_lib.serviceusage.model

import com.google.android.gms.internal.mlkit_vision_barcode.kb_2
import kotlinx.serialization.Serializable

@Serializable
data class UsageTime(
    private val services_summary_by_group: List<ServiceNode>? = null,
    private val usage_histogram: List<UsageHistogramForTalreNix>? = null,
    val usageMode: UsageMode = UsageMode.TIME,
) : kb_2() {
    /**
     * Returns the stored list unchanged, so callers must handle null.
     */
    override fun a(): List<ServiceNode>? {
        return services_summary_by_group
    }

    override fun b(): List<UsageHistogramForTalreNix>? {
        return usage_histogram
    }
}
