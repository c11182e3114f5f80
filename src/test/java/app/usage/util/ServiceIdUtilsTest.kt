/*
 * Exercises ServiceIdUtils with usage model objects. generateDateWiseHistograms gives every day of
 * an inclusive date range one histogram: it reuses records that have groups and pads the others
 * with a zeroed copy of the first known group. sortResponse orders the service lists and
 * histograms of both usage views and fills in an empty response. isAllZeroPercentage decides when
 * a day counts as zero, and formatBytes turns megabytes into display text. The streaming group is
 * shared sample data; its nonzero values make any zeroing visible.
 */
package app.usage.util

import android.app.Application
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.HistogramDataWithServiceGroupDataWithTxBytesPercentage
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.ServiceGroupDataWithTxBytesPercentage
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.ServiceNode
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.ServicesSummaryByGroupForTalreNix
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.TalreNixByServiceGroupResponse
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.UsageDefault
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.UsageHistogramForTalreNix
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.UsageMode
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.UsageTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The usage screen's data shaping: one bar per day, sorted lists, the zero-usage rule. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServiceIdUtilsTest {

    /**
     * Every figure is nonzero, so a padded copy that is still zero can only have been zeroed by
     * the helper.
     */
    private val streaming = ServicesSummaryByGroupForTalreNix(
        display_name = "Streaming", name = "streaming", percentage = 60.0, tx_rx_mbytes = 512.0,
        usage_minutes = 90.0, overall_percentage = 40.0, time_percentage = 30.0, overall_time_percentage = 20.0
    )

    @Test
    fun everyDayOfTheRangeGetsABarAndEmptyDaysAZeroedGroup() {
        val withData = UsageHistogramForTalreNix("2024-03-01T00:00:00", listOf(streaming))
        // This record exists for its day but carries no groups, so it is treated like a missing
        // day.
        val withoutGroups = UsageHistogramForTalreNix("2024-03-02T00:00:00", emptyList())

        // Range bounds are date-only strings, while record times carry a midnight time. The range
        // here covers three days, both ends included.
        val days = ServiceIdUtils.generateDateWiseHistograms("2024-03-01", "2024-03-03", listOf(withData, withoutGroups))

        // Generated days use the same midnight time format as the records, so one list compares
        // them all.
        assertEquals(listOf("2024-03-01T00:00:00", "2024-03-02T00:00:00", "2024-03-03T00:00:00"), days.map { it.time })
        // A day that has groups keeps its original record object.
        assertSame(withData, days[0])
        // The record without groups and the missing day both get the first group, zeroed.
        for (day in days.drop(1)) {
            // Exactly one group is added, copied from the first group found in the records.
            val group = day.service_groups.single()
            assertEquals("Streaming", group.display_name)
            assertEquals(0.0, group.tx_rx_mbytes!!, 0.0)
            assertEquals(0.0, group.usage_minutes!!, 0.0)
            assertEquals(0.0, group.percentage!!, 0.0)
            assertEquals(0.0, group.overall_time_percentage!!, 0.0)
        }
        // A start after the end yields an empty list, not an error.
        assertTrue(ServiceIdUtils.generateDateWiseHistograms("2024-03-05", "2024-03-03", listOf(withData)).isEmpty())
        // With no record at all, each day still gets a bar, without groups.
        val noRecords = ServiceIdUtils.generateDateWiseHistograms("2024-03-01", "2024-03-02", emptyList())
        assertEquals(listOf("2024-03-01T00:00:00", "2024-03-02T00:00:00"), noRecords.map { it.time })
        // With no records there is no group to copy, so each bar has an empty group list.
        assertTrue(noRecords.all { it.service_groups.isEmpty() })
    }

    @Test
    fun sortResponseOrdersSummariesAndHistograms() {
        // The two nodes rank in opposite orders: `large` has the bigger percentage, `small` the
        // more minutes. Each list's order therefore shows which field it is sorted by.
        val small = ServiceNode(name = "small", percentage = 5.0, usage_minutes = 300.0)
        val large = ServiceNode(name = "large", percentage = 70.0, usage_minutes = 10.0)
        // Histograms are passed latest first, so an unchanged order would fail the checks below.
        val late = UsageHistogramForTalreNix("2024-03-02T00:00:00", emptyList())
        val early = UsageHistogramForTalreNix("2024-03-01T00:00:00", emptyList())
        val response = TalreNixByServiceGroupResponse(
            usage = UsageDefault(listOf(small, large), listOf(late, early)),
            usage_time = UsageTime(listOf(large, small), listOf(late, early), UsageMode.TIME)
        )

        val sorted = ServiceIdUtils.sortResponse(response)

        // Data usage: the largest share first; time usage: the most minutes first.
        assertEquals(listOf("large", "small"), sorted.usage!!.a()!!.map { it.name })
        // In the time view, small's 300 minutes rank ahead of large's 10 minutes, even though
        // large has the higher percentage.
        assertEquals(listOf("small", "large"), sorted.usage_time!!.a()!!.map { it.name })
        // Both views put the histograms in ascending time order.
        assertEquals(listOf(early, late), sorted.usage!!.b())
        assertEquals(listOf(early, late), sorted.usage_time!!.b())
        // Sorting keeps the mode that came with the time view.
        assertEquals(UsageMode.TIME, sorted.usage_time!!.usageMode)

        // Given an empty response, sortResponse still returns non-null usage and usage_time. Only
        // their contents are empty, and the mode is DEFAULT.
        val empty = ServiceIdUtils.sortResponse(TalreNixByServiceGroupResponse())
        assertNull(empty.usage!!.a())
        assertEquals(UsageMode.DEFAULT, empty.usage_time!!.usageMode)
    }

    @Test
    fun aDayIsZeroOnlyWhenEveryGroupHasNoBytesAndNoMinutes() {
        // Each pair gives a group's megabytes, then its minutes. The percentage is fixed at zero,
        // so only bytes and minutes can make a day nonzero.
        fun day(vararg groups: Pair<Double, Double>) = HistogramDataWithServiceGroupDataWithTxBytesPercentage(
            "2024-03-01", groups.map { ServiceGroupDataWithTxBytesPercentage(rxMbytesPercentage = 0.0, tx_rx_mbytes = it.first, usage_minutes = it.second) }
        )
        // A missing day counts as zero.
        assertTrue(ServiceIdUtils.isAllZeroPercentage(null))
        // A day with no groups also counts as zero.
        assertTrue(ServiceIdUtils.isAllZeroPercentage(day()))
        assertTrue(ServiceIdUtils.isAllZeroPercentage(day(0.0 to 0.0, 0.0 to 0.0)))
        // One group with 3 minutes and no bytes is enough to make the day nonzero.
        assertFalse(ServiceIdUtils.isAllZeroPercentage(day(0.0 to 0.0, 0.0 to 3.0)))
        assertFalse(ServiceIdUtils.isAllZeroPercentage(day(1.5 to 0.0)))
    }

    @Test
    fun bytesAreShownInMegabyteSteps() {
        // Half a megabyte is shown as a bare "0", with no unit.
        assertEquals("0", ServiceIdUtils.formatBytes(0.5))
        // 512 stays below the gigabyte step and keeps the MB unit.
        assertEquals("512 MB", ServiceIdUtils.formatBytes(512.0))
        // 1536 / 1024 = 1.5, so a gigabyte here is 1024 megabytes, and one decimal place is kept.
        assertEquals("1.5 GB", ServiceIdUtils.formatBytes(1536.0))
    }
}
