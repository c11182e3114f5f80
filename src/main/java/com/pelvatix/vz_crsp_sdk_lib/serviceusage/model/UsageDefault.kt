/*
 * Usage data holding the grouped services, a histogram and a mode that defaults to DEFAULT; it
 * extends kb_2 and returns its two lists from the a() and b() overrides.
 */
package com.pelvatix.vz_crsp_sdk_lib.serviceusage.model

import com.google.android.gms.internal.mlkit_vision_barcode.kb_2
import kotlinx.serialization.Serializable

@Serializable
data class UsageDefault(
    var services_summary_by_group: List<ServiceNode>? = null,
    var usage_histogram: List<UsageHistogramForTalreNix>? = null,
    var usageMode: UsageMode = UsageMode.DEFAULT
) : kb_2() {

    /**
     * May return null; the field is var, so a later reassignment changes the result.
     */
    override fun a(): List<ServiceNode>? {
        return services_summary_by_group
    }

    override fun b(): List<UsageHistogramForTalreNix>? {
        return usage_histogram
    }
}
