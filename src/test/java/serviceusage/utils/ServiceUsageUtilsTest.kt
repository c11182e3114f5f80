/*
 * Builds usage data with bars at 10:00, 11:00 and 12:00 and checks the chart helpers: getMaxTotal,
 * and the percentages that parseBarChartData derives from that maximum.
 */
package serviceusage.utils

import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.ServicesSummaryByGroupForTalreNix
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.TalreNixByServiceGroupResponse
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.UsageDefault
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.UsageHistogramForTalreNix
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.UsageMode
import org.junit.Assert.assertEquals
import org.junit.Test

class ServiceUsageUtilsTest {

    /**
     * Each value becomes one service group named after it, such as g70.0, with that value as its
     * tx_rx_mbytes.
     */
    private fun bar(time: String, vararg mbytes: Double) =
        UsageHistogramForTalreNix(time, mbytes.map { ServicesSummaryByGroupForTalreNix(name = "g$it", tx_rx_mbytes = it) })

    private val usage = UsageDefault(usage_histogram = listOf(bar("10:00", 70.0, 50.0), bar("11:00", 150.0, 50.0), bar("12:00")))

    @Test
    fun theMaximumIsTheTallestBarNotTheSumOfAllBars() {
        // The bar totals are 120, 200 and 0, so the maximum is 200 rather than 320, the sum of all
        // bars.
        assertEquals(200.0, ServiceUsageUtils.getMaxTotal(usage, UsageMode.DEFAULT), 0.0)
    }

    @Test
    fun barHeightsAreScaledToTheTallestBar() {
        val bars = ServiceUsageUtils.parseBarChartData(TalreNixByServiceGroupResponse(usage = usage), UsageMode.DEFAULT)

        assertEquals(listOf("10:00", "11:00", "12:00"), bars.map { it.time })
        // Each group is scaled against the 200 maximum, so 70 becomes 35 and 50 becomes 25, and
        // the 11:00 bar adds up to exactly 100.
        assertEquals(listOf(35.0, 25.0), bars[0].serviceGroupList.map { it.rxMbytesPercentage })
        assertEquals(100.0, bars[1].serviceGroupList.sumOf { it.rxMbytesPercentage }, 1e-9)
        assertEquals(emptyList<Any>(), bars[2].serviceGroupList)
    }
}
