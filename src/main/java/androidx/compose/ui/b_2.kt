package androidx.compose.ui

import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.ServiceNode
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.UsageHistogramForTalreNix

/**
 * The list orders, chosen by [id]: 8 devices by name ignoring case; 14 and 15 usage histograms
 * by time; 16 data-usage summaries by share, largest first; 17 time-usage summaries by minutes,
 * largest first; 23 header entries by name.
 */
class b_2(private val id: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (id) {
        8 -> compareValues((a as DeviceDetails).name?.lowercase(), (b as DeviceDetails).name?.lowercase())
        14, 15 -> compareValues((a as UsageHistogramForTalreNix).time, (b as UsageHistogramForTalreNix).time)
        16 -> compareValues((b as ServiceNode).percentage, (a as ServiceNode).percentage)
        17 -> compareValues((b as ServiceNode).usage_minutes, (a as ServiceNode).usage_minutes)
        else -> compareValues((a as Map.Entry<*, *>).key as String?, (b as Map.Entry<*, *>).key as String?)
    }
}
