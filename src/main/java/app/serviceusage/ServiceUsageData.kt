package app.serviceusage

import app.usage.util.ServiceIdUtils
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.DataUsagePerCategory
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.DateUsagePercentagesPerCategory

/** The usage of a period by category, with each category's share, as the usage tabs show it. */
data class ServiceUsageData(
    val tabType: ServiceIdUtils.DataUsageTabType,
    val usagePerCategory: List<DataUsagePerCategory>?,
    val percentagesPerCategory: List<DateUsagePercentagesPerCategory>?,
)
