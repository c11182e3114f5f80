/*
 * Formats and prepares service-usage data for display: byte counts, weekday names, daily averages
 * and static bar charts, plus lookup and day-by-day padding of usage histograms. The main data
 * path is generateDateWiseHistograms. It expands a date range into one "yyyy-MM-dd" string per
 * day. For each day it uses findHistogramForDate, hasHistogramForDate and hasHistogramDataForDate
 * to emit the source record, or a zeroed placeholder when the record or its groups are missing.
 * sortResponse rebuilds a response with its lists sorted, and the object's mutable fields are
 * shared singleton state; setAverageText reads usageMode to choose between a volume text and a
 * time text.
 */
package app.usage.util

import android.icu.text.DecimalFormat
import android.widget.TextView
import com.github.mikephil.charting.charts.BarChart
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.TalreNixByServiceGroupResponse
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.HistogramDataWithServiceGroupDataWithTxBytesPercentage
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.OverAll
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.ServiceCategoryWithColorAndName
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.UsageDefault
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.UsageHistogramForTalreNix
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.UsageMode
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.UsageTime
import lambdas.GroupedLambda
import logfactory.LoggerFactory
import logging.TaggedLogger
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import app.discovery.ItemDiffCallback
import java.util.Date
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow

object ServiceIdUtils {
    /** The periods the usage screen shows a tab for, in tab order. */
    enum class DataUsageTabType {
        WEEKLY
    }

    /**
     * Where the usage screen was opened from; its ordinal travels in the "entry_point" argument.
     * A missing argument reads as 0, the whole network; DEVICE filters the usage by one device.
     */
    enum class EntryPointOfServiceId {
        NETWORK,
        DEVICE
    }

    /** The usage tabs' diff callback: ItemDiffCallback's DataUsageTab branch (any kind past 5). */
    val threadPool = ItemDiffCallback(6)

    var lastResponse: TalreNixByServiceGroupResponse? = null
    var pendingResponse: TalreNixByServiceGroupResponse? = null
    /**
     * Read by setAverageText: DEFAULT shows average data volume in GB, and any other mode shows
     * average time as hours and minutes.
     */
    var usageMode: UsageMode = UsageMode.DEFAULT

    /**
     * Exact, case-sensitive match on the display name; the first match in list order wins, and an
     * empty list or no match gives null.
     */
    fun findCategoryByName(targetName: String, data: List<ServiceCategoryWithColorAndName>): ServiceCategoryWithColorAndName? {
        return data.firstOrNull { it.categoryDisplayName == targetName }
    }

    /**
     * Truncates to a whole number first, so any input below 1.0 returns "0". Example: 1536.0 gives
     * digitGroups 1 and value 1.5, so the result is "1.5 GB"; 500.0 gives digitGroups 0 and "500
     * MB".
     */
    fun formatBytes(bytes: Double): String {
        val longBytes = bytes.toLong()
        if (longBytes <= 0) return "0"
        val units = arrayOf("MB", "GB", "TB")
        // Floor of the base-1024 logarithm: how many times 1024 fits into the value, used as the
        // index into units.
        val digitGroups = (log10(longBytes.toDouble()) / log10(1024.0)).toInt()
        val value = longBytes / 1024.0.pow(digitGroups.toDouble())
        // Groups thousands and keeps at most one decimal place, so 1234.56 prints as "1,234.6".
        val df = DecimalFormat("#,##0.#")
        return df.format(value) + " " + units[digitGroups]
    }

    /**
     * Parses a timestamp without a zone in the device's default time zone. Unparseable text makes
     * SimpleDateFormat.parse throw rather than return null. The weekdays array is indexed by the
     * Calendar day constants, so the 1-based DAY_OF_WEEK value indexes it directly.
     */
    fun getWeekdayName(timeStr: String): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val date = sdf.parse(timeStr)
        val calendar = Calendar.getInstance()
        calendar.time = date ?: Date(0)

        val dayIndex = calendar.get(Calendar.DAY_OF_WEEK)
        val weekdays = DateFormatSymbols.getInstance().weekdays
        return weekdays[dayIndex]
    }

    /**
     * Turns off every zoom and scale gesture and clicks, so the chart only displays and never
     * changes its viewport under touch.
     */
    fun disableBarChartInteraction(barchartView: BarChart) {
        // Disable zoom and scaling
        barchartView.apply {
            setPinchZoom(false)
            setDoubleTapToZoomEnabled(false)
            setScaleEnabled(false)
            setScaleXEnabled(false)
            setScaleYEnabled(false)
            isClickable = false
        }
    }

    /**
     * Matches by substring, so a "yyyy-MM-dd" key finds a record whose time is
     * "yyyy-MM-ddTHH:mm:ss". Records with null or blank time are skipped, and the first match in
     * list order is returned.
     */
    fun findHistogramForDate(
        dateStr: String,
        srcList: List<UsageHistogramForTalreNix>
    ): UsageHistogramForTalreNix? {
        logger.debug("ServiceIdUtils :getHistogramForDateFromHistogramList : start - datestr=$dateStr;srclist=$srcList")
        return srcList.firstOrNull { histogram ->
            val histDate = histogram.time
            val matches = !histDate.isNullOrBlank() && histDate.contains(dateStr)
            logger.debug("ServiceIdUtils :getHistogramForDateFromHistogramList : for record : $histogram;result=$matches")
            matches
        }
    }

    /**
     * A custom getter with no backing field, so each access builds a fresh logger through
     * LoggerFactory; this is also why it works here despite being declared below its first use.
     */
    val logger: TaggedLogger
        get() = LoggerFactory.createLogger("ServiceIdUtils", "tag", "ServiceIdUtils")

    /**
     * True exactly when findHistogramForDate finds a record, with the same substring rule; an
     * empty list always gives false.
     */
    fun hasHistogramForDate(
        dateStr: String,
        srcList: List<UsageHistogramForTalreNix>
    ): Boolean {
        val result = findHistogramForDate(dateStr, srcList) != null
        logger.debug("ServiceIdUtils :isHistogramAvailableForDateFromHistogramList- datestr=$dateStr; \nsrcList=$srcList ")
        logger.debug("ServiceIdUtils :isHistogramAvailableForDateFromHistogramList-result=$result")

        return result
    }

    /**
     * Null input or a null or empty group list counts as all zero. Otherwise every group needs
     * both exactly 0.0 bytes and 0.0 minutes; one group with any nonzero value makes the result
     * false.
     */
    fun isAllZeroPercentage(percentage: HistogramDataWithServiceGroupDataWithTxBytesPercentage?): Boolean {
        if (percentage == null) return true
        val groupList = percentage.serviceGroupList
        if (groupList.isNullOrEmpty()) return true

        return groupList.all { group ->
            group.tx_rx_mbytes == 0.0 && group.usage_minutes == 0.0
        }
    }

    /**
     * Stricter than hasHistogramForDate: a record must exist for the date and also carry a
     * non-empty service_groups list.
     */
    private fun hasHistogramDataForDate(
        dateStr: String,
        srcList: List<UsageHistogramForTalreNix>
    ): Boolean {
        val histogram = if (hasHistogramForDate(dateStr, srcList)) findHistogramForDate(dateStr, srcList) else null
        val serviceGroups = histogram?.service_groups
        val result = histogram != null
                && serviceGroups != null
                && serviceGroups.isNotEmpty()
        logger.debug("ServiceIdUtils :isHistogramDataAvailableForDateFromHistogramList- datestr=$dateStr; \nsrcList=$srcList ")
        logger.debug("ServiceIdUtils :isHistogramDataAvailableForDateFromHistogramList-result=$result")

        return result
    }

    /**
     * Both dates must be in "yyyy-MM-dd" form, or the parse throws. The output follows day order,
     * not source order, with one entry per day. If the start date is after the end date, the loop
     * never runs and the result is empty. Example: the last day of one month to the 2nd of the
     * next gives three entries, since Calendar.add rolls over the month.
     */
    fun generateDateWiseHistograms(
        fromDateStr: String,
        toDateStr: String,
        srcHistogramList: List<UsageHistogramForTalreNix>
    ): ArrayList<UsageHistogramForTalreNix> {
        logger.debug("ServiceIdUtils : generateHistogramsForDateWiseFromHistogramsList :start - fromdatestr=$fromDateStr, todatestr=$toDateStr;histogram list=$srcHistogramList")
        val dateList = mutableListOf<String>()
        val formatter = SimpleDateFormat("yyyy-MM-dd")
        val startCal = Calendar.getInstance().apply { time = formatter.parse(fromDateStr)!! }
        val endCal = Calendar.getInstance().apply { time = formatter.parse(toDateStr)!! }

        // Normalize to start of day
        startCal[Calendar.HOUR_OF_DAY] = 0
        startCal[Calendar.MINUTE] = 0
        startCal[Calendar.SECOND] = 0
        endCal[Calendar.HOUR_OF_DAY] = 0
        endCal[Calendar.MINUTE] = 0
        endCal[Calendar.SECOND] = 0
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        var currentCal = startCal
        // Collect every day from the start date up to and including the end date
        while ((currentCal[Calendar.DAY_OF_MONTH] == endCal[Calendar.DAY_OF_MONTH] &&
                    currentCal[Calendar.MONTH] == endCal[Calendar.MONTH] &&
                    currentCal[Calendar.YEAR] == endCal[Calendar.YEAR]) ||
            currentCal.timeInMillis <= endCal.timeInMillis) {
            // A new Calendar is made for each step, and the day being formatted is left as it is
            // while the next one is built from a copy of its time.
            val nextCal = Calendar.getInstance()
            nextCal.timeInMillis = currentCal.timeInMillis
            nextCal.add(Calendar.DAY_OF_MONTH, 1)
            dateList.add(formatDate(currentCal))
            currentCal = nextCal
        }

        logger.debug("ServiceIdUtils : generateDateListStringForRange : fromdate=$fromDateStr, todate=$toDateStr, datelist=$dateList")
        logger.debug("ServiceIdUtils : generateHistogramsForDateWiseFromHistogramsList :datelist=$dateList")
        val currentDateHistogramList = arrayListOf<UsageHistogramForTalreNix>()
        if (dateList.isNotEmpty()) {
            dateList.forEach { dateStr ->
                logger.debug("ServiceIdUtils : generateHistogramsForDateWiseFromHistogramsList - for date=$dateStr")
                // Each day takes one of three branches: no record gives a new placeholder; a
                // record with no groups gives a copy of that record with one zeroed group; a
                // record with groups is passed through unchanged.
                val isRecordForDateAvailable: Boolean
                isRecordForDateAvailable = hasHistogramForDate(dateStr, srcHistogramList)
                logger.debug("ServiceIdUtils : generateHistogramsForDateWiseFromHistogramsList - for date=$dateStr; record availabel status =$isRecordForDateAvailable")
                val targetHistogram: UsageHistogramForTalreNix? = if (isRecordForDateAvailable) {
                    val isHistoGramDataAvailable =
                        hasHistogramDataForDate(dateStr, srcHistogramList)
                    logger.debug("ServiceIdUtils : generateHistogramsForDateWiseFromHistogramsList - for date=$dateStr; isdataavailable=$isHistoGramDataAvailable")
                    val foundHistogram =
                        findHistogramForDate(dateStr, srcHistogramList)
                    if (!isHistoGramDataAvailable) {
                        foundHistogram?.let {
                            // Zeroed copy of the first group of the first source histogram as a placeholder
                            val replicatedGroups = srcHistogramList[0].service_groups.let { groups ->
                                if (groups.isNotEmpty()) {
                                    val firstGroup = groups.first()
                                    listOf(
                                        firstGroup.copy(
                                            percentage = 0.0,
                                            tx_rx_mbytes = 0.0,
                                            usage_minutes = 0.0,
                                            overall_percentage = 0.0,
                                            time_percentage = 0.0,
                                            overall_time_percentage = 0.0
                                        )
                                    )
                                } else {
                                    emptyList()
                                }
                            }
                            // The found record's own time is kept, so its full timestamp survives;
                            // only the groups are replaced.
                            it.copy(time = foundHistogram.time, service_groups = replicatedGroups)
                        }
                    } else {
                        foundHistogram
                    }
                } else {
                    // firstOrNull covers an empty source list: the placeholder then gets an empty
                    // group list instead of failing.
                    val dummyGroups = (srcHistogramList.firstOrNull()?.service_groups ?: emptyList()).let { group ->
                        if (group.isNotEmpty()) {
                            val firstGroup = group.first()
                            listOf(
                                firstGroup.copy(
                                    percentage = 0.0,
                                    tx_rx_mbytes = 0.0,
                                    usage_minutes = 0.0,
                                    overall_percentage = 0.0,
                                    time_percentage = 0.0,
                                    overall_time_percentage = 0.0
                                )
                            )
                        } else {
                            emptyList()
                        }
                    }
                    // "T00:00:00" is appended so the placeholder's time has the same shape as
                    // source records, which getWeekdayName and findHistogramForDate both handle.
                    UsageHistogramForTalreNix(
                        service_groups = dummyGroups,
                        time = dateStr + "T00:00:00"
                    )
                }
                logger.debug("ServiceIdUtils : generateHistogramsForDateWiseFromHistogramsList - for date=$dateStr; record availabel status =$isRecordForDateAvailable; targethistogram=$targetHistogram")
                if (targetHistogram != null) currentDateHistogramList.add(targetHistogram)
            }
        }
        logger.debug("ServiceIdUtils : generateHistogramsForDateWiseFromHistogramsList :end -targethistogram list=$currentDateHistogramList")

        return currentDateHistogramList
    }

    /**
     * Builds a new response instead of changing the input; overall is passed through as is. Each
     * of the four lists is sorted with its own comparator. If usage or usage_time is null, the
     * result still holds a wrapper with null lists and the DEFAULT mode.
     */
    fun sortResponse(
        responseData: TalreNixByServiceGroupResponse
    ): TalreNixByServiceGroupResponse {
        val updateUsageResponse = responseData.usage
        val sortedUsageSummaryList =
            updateUsageResponse?.a()?.sortedWith(androidx.compose.ui.b_2(16))
        // A missing mode falls back to DEFAULT, the same as the object's own usageMode default.
        val usageMode = updateUsageResponse?.usageMode ?: UsageMode.DEFAULT
        val sortedUsageHistogramList =
            updateUsageResponse?.b()?.sortedWith(androidx.compose.ui.b_2(14))
        val updateUsageTimeResponse = responseData.usage_time
        val sortedTimeSummaryList =
            updateUsageTimeResponse?.a()?.sortedWith(androidx.compose.ui.b_2(17))
        val timeUsageMode = updateUsageTimeResponse?.usageMode ?: UsageMode.DEFAULT
        val sortedTimeHistogramList =
            updateUsageTimeResponse?.b()?.sortedWith(androidx.compose.ui.b_2(15))
        val data = TalreNixByServiceGroupResponse(
            overall = responseData.overall,
            usage = UsageDefault(
                services_summary_by_group = sortedUsageSummaryList,
                usage_histogram = sortedUsageHistogramList,
                usageMode = usageMode
            ),
            usage_time = UsageTime(
                services_summary_by_group = sortedTimeSummaryList,
                usage_histogram = sortedTimeHistogramList,
                usageMode = timeUsageMode
            )
        )

        return data
    }

    /**
     * Builds a new formatter on each call and formats in the default time zone, giving the same
     * "yyyy-MM-dd" keys that findHistogramForDate matches against.
     */
    fun formatDate(calendar: Calendar): String {
        val formatter = SimpleDateFormat("yyyy-MM-dd")
        return formatter.format(calendar.time)
    }

    /**
     * In DEFAULT mode, megabytes are divided by 1024 and shown with two decimals: 1536.0 gives
     * "1.50 GB", and zero or missing data leaves the text blank. Otherwise minutes are split into
     * whole hours and leftover minutes: 135.0 gives floor(2.25)=2 and 15, shown as "2hr  15m" with
     * two spaces. Missing data there shows "0hr  0m". Both branches use String.format with the
     * default locale.
     */
    fun setAverageText(averageTextView: TextView, allData: OverAll?) {
        val txtToBeSet: String
        if (ServiceIdUtils.usageMode == UsageMode.DEFAULT) {
            val averageUsage = allData?.daily_avg_tx_rx_mbytes ?: 0.0
            txtToBeSet =
                if (averageUsage > 0.0) "%.2f GB".format((averageUsage / (1024))) else ""
        } else {
            val averageUsage = allData?.daily_avg_usage_minutes ?: 0.0
            txtToBeSet =
                "${"%.0f".format(floor(averageUsage / 60))}hr  ${"%.0f".format((averageUsage % 60))}m"
        }
        averageTextView.setText(txtToBeSet)
    }

    val groupedLambda = GroupedLambda(6)
}
