package chart

import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.HistogramDataWithServiceGroupDataWithTxBytesPercentage
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.ServiceCategoryWithColorAndName
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.ServiceGroupDataWithTxBytesPercentage
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.TalreNixByServiceGroupResponse
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.UsageMode

/** Turns a usage-by-service-group response into what the usage charts draw. */
object ChartDataParser {

    /**
     * One category per service group of the summary (bytes in DEFAULT mode, time otherwise), with
     * its colour (grey when missing), its bytes and its minutes.
     */
    @JvmStatic
    fun parseCategoryAndColor(
        response: TalreNixByServiceGroupResponse,
        usageMode: UsageMode
    ): ArrayList<ServiceCategoryWithColorAndName> {
        val usage = if (usageMode == UsageMode.DEFAULT) response.usage else response.usage_time
        val categories = ArrayList<ServiceCategoryWithColorAndName>()
        for (node in usage?.a() ?: emptyList()) {
            categories.add(
                ServiceCategoryWithColorAndName(
                    categoryDisplayName = node.display_name ?: "",
                    categoryColorString = node.color ?: "#6F7171",
                    categoryValue = node.tx_rx_mbytes ?: 0.0,
                    categoryName = node.name ?: "",
                    timeCategoryValue = node.usage_minutes ?: 0.0
                )
            )
        }
        return categories
    }

    /**
     * One bar per histogram (period) of the response, in its order: each service group with its
     * share of the period's total (bytes in DEFAULT mode, minutes otherwise), 0 when the period
     * has no usage.
     */
    @JvmStatic
    fun parseBarChartData(
        response: TalreNixByServiceGroupResponse,
        usageMode: UsageMode
    ): List<HistogramDataWithServiceGroupDataWithTxBytesPercentage> {
        val usage = if (usageMode == UsageMode.DEFAULT) response.usage else response.usage_time
        val bars = ArrayList<HistogramDataWithServiceGroupDataWithTxBytesPercentage>()
        for (histogram in usage?.b() ?: emptyList()) {
            val groups = histogram.service_groups
            val amount = { group: com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.ServicesSummaryByGroupForTalreNix ->
                (if (usageMode == UsageMode.DEFAULT) group.tx_rx_mbytes else group.usage_minutes) ?: 0.0
            }
            val total = groups.sumOf { amount(it) }
            val groupList = groups.map { group ->
                ServiceGroupDataWithTxBytesPercentage(
                    serviceGroup = group,
                    rxMbytesPercentage = if (total > 0.0) amount(group) * 100 / total else 0.0,
                    display_name = group.display_name,
                    icon_url = group.icon_url,
                    name = group.name,
                    percentage = group.percentage,
                    tx_rx_mbytes = group.tx_rx_mbytes,
                    usage_minutes = group.usage_minutes,
                    overall_percentage = group.overall_percentage,
                    time_percentage = group.time_percentage,
                    overall_time_percentage = group.overall_time_percentage,
                    color = group.color
                )
            }
            bars.add(HistogramDataWithServiceGroupDataWithTxBytesPercentage(histogram.time, groupList))
        }
        return bars
    }
}
