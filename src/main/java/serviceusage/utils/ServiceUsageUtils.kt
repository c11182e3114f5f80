/*
 * Keeps an in-memory cache of daily and weekly usage responses, and turns a usage response into
 * bar-chart rows and a list of categories. The add methods store entries in the shared
 * dailyEntries list and weeklyEntry field, and removeEntriesBefore prunes the daily list by
 * calendar day. parseBarChartData picks the usage or usage_time field of the response by mode. It
 * calls getMaxTotal to find the largest per-histogram total, then scales each service group
 * against that total. getServiceCategories reads the same field and drops repeated display names;
 * all state lives in this single object, so every caller shares it.
 */
package serviceusage.utils

import com.google.android.gms.internal.mlkit_vision_barcode.kb_2
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.TalreNixByServiceGroupResponse
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.HistogramDataWithServiceGroupDataWithTxBytesPercentage
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.ServiceCategoryWithColorAndName
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.ServiceGroupDataWithTxBytesPercentage
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.UsageDefault
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.UsageMode
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.UsageTime
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.utils.TalreNixQueryType
import serviceusage.cache.DigitalWellBeingEntry

object ServiceUsageUtils {

    /**
     * Daily cache, null until the first add or prune; the methods here assign a new list to it
     * each time instead of changing the old one, so a list read out earlier keeps its old
     * contents.
     */
    var dailyEntries: MutableList<DigitalWellBeingEntry>? = null
    /**
     * Holds only the latest weekly entry; each add with non-null data overwrites the previous one.
     */
    var weeklyEntry:  DigitalWellBeingEntry? = null

    /**
     * Add daily record to local cache.
     *
     * @param time       the time
     * @param data       the data
     */
    fun addDailyData(
        time: String,
        data: TalreNixByServiceGroupResponse?
    ) {


        // Copies the current list, or starts an empty one when the cache is still null, so the
        // append below builds a new list that is then assigned back to dailyEntries.
        val list = dailyEntries?.toMutableList() ?: mutableListOf()


        // Null data is ignored: the cache keeps its previous list and neither log line is printed.
        // An entry whose time is already in the list is still appended, so the same time can
        // appear more than once.
        if (data != null) {
            val talreNixEntry =
                DigitalWellBeingEntry(TalreNixQueryType.DAILY, data, time)

            list.add(talreNixEntry)
            dailyEntries = list

            println("\n" +
                    "lib .ServiceUsageUtils:addDailyTalreNixDataToLocalCache;time=" +
                    time + ";data=" +
                    data + " "
            )

            println("\n" +
                    "lib .ServiceUsageUtils:addDailyTalreNixDataToLocalCache;time=" +
                    time + ";dailyTalreNixByServiceGroupResponseDataList=" +
                    (dailyEntries?.toString() ?: "no data") + " "
            )
        }
    }

    /**
     * Add weekly record to local cache.
     *
     * @param time       the time
     * @param data the data
     */
    fun addWeeklyData(
        time: String,
        data: TalreNixByServiceGroupResponse?
    ) {


        // Null data leaves the earlier weekly entry in place, yet both log lines below still run,
        // so the second one may print an older entry.
        if (data != null) {
            weeklyEntry = DigitalWellBeingEntry(TalreNixQueryType.WEEKLY, data, time)

        }

        println("\n" +
                "lib .ServiceUsageUtils:addWeeklyTalreNixDataToLocalCache;time=" +
                time + ";data=" +
                (data?.toString() ?: "no data") + " "
        )

        println("\n" +
                "lib .ServiceUsageUtils:addWeeklyTalreNixDataToLocalCache;time=" +
                time + ";weeklyTalreNixByServiceGroupResponseData=" +
                (weeklyEntry?.toString() ?: "no data") + " "
        )
    }

    /**
     * Gets max total.
     *
     * @param usage       the usage
     * @param usageMode the usage mode
     */
    fun getMaxTotal(usage: kb_2?, usageMode: UsageMode): Double {

        // extract bytes values to display
        var valueMax = 0.0
        // Any mode other than TIME sums tx_rx_mbytes, while TIME sums usage_minutes. If usage is
        // not of the type that the mode expects, the safe cast yields null and 0.0 is returned.
        if (usageMode != UsageMode.TIME) {

            (usage as? UsageDefault)?.b()?.let { usageHistograms ->

                if (usageHistograms.isNotEmpty()) {

                    // Each histogram's total is the sum of its groups' values, with nulls counted
                    // as 0. The result is the largest total, so totals of 30.0 and 50.0 give 50.0.
                    // Because valueMax starts at 0.0, input that is missing or empty also gives
                    // 0.0.
                    for (usageHistogram in usageHistograms) {
                        var total = 0.0
                        if (usageHistogram.service_groups?.isNotEmpty() == true) {
                            for (dataUsageServiceGroup in usageHistogram.service_groups) {
                                total += dataUsageServiceGroup.tx_rx_mbytes?.toDouble() ?: 0.0

                            }
                        }
                        if (total > valueMax) {
                            valueMax = total
                        }
                    }
                }
            }

        } else {

            (usage as? UsageTime)?.b()?.let { usageHistograms ->

                if (usageHistograms.isNotEmpty()) {

                    // Same search as above, but over usage_minutes. Histograms whose totals are
                    // 45.0 and 120.0 minutes give 120.0.
                    for (usageHistogram in usageHistograms) {
                        var total = 0.0
                        if (usageHistogram.service_groups?.isNotEmpty() == true) {
                            for (serviceGroup in usageHistogram.service_groups) {
                                total += serviceGroup.usage_minutes?.toDouble() ?: 0.0

                            }
                        }
                        if (total > valueMax) {
                            valueMax = total
                        }
                    }
                }
            }

        }

        return valueMax
    }

    /**
     * Parse bar chart data
     *
     * @param response    the response
     * @param usageMode the usage mode
     * @return the list of HistogramDataWithServiceGroupDataWithTxBytesPercentage (use percentage for height instead of mbytes)
     */

    fun parseBarChartData(
        response: TalreNixByServiceGroupResponse?,
        usageMode: UsageMode
    ): List<HistogramDataWithServiceGroupDataWithTxBytesPercentage> {

        // Starts empty, and callers get this empty list when the chosen field is null, the cast
        // fails, or the histogram list is missing or empty.
        var listOfHistogramDataWithServiceGroupDataWithTxBytesPercentage: MutableList<HistogramDataWithServiceGroupDataWithTxBytesPercentage> =
            mutableListOf()

        // DEFAULT reads usage and every other mode reads usage_time, while the branch below tests
        // for TIME. The mode therefore decides both which field is read and which type it is cast
        // to.
        val usage = if (usageMode == UsageMode.DEFAULT) {
            response?.usage
        } else {
            response?.usage_time
        }

        if (usage != null) {

            println(
                "ServiceUsageUtils : " +
                        "parseDataForBarChartForUsage" +
                        " :start-" +
                        " usage =" + usage +
                        "; usagemode=" + usageMode
            )



            listOfHistogramDataWithServiceGroupDataWithTxBytesPercentage =
                mutableListOf<HistogramDataWithServiceGroupDataWithTxBytesPercentage>()

            if (usageMode != UsageMode.TIME) {

                with((usage as? UsageDefault)) {

                    // valueMax is computed once over all histograms, so every bar is scaled
                    // against the tallest bar and not against its own total.
                    val valueMax = this?.let { getMaxTotal(it, usageMode) } ?: 0.0

                    this?.b()?.let { usageHistograms ->
                        println(
                            "ServiceUsageUtils : " +
                                    "println(\"ServiceUsageUtils : parseDataForBarChartForUsage usage histogram size=" +
                                    usageHistograms.size
                        )

                        if (usageHistograms.isNotEmpty()) {

                            listOfHistogramDataWithServiceGroupDataWithTxBytesPercentage =
                                mutableListOf()

                            // Produces one output row per histogram in the same order, keeping its
                            // time. A histogram with no groups still gets a row, with an empty
                            // serviceGroupList.
                            for (usageHistogram in usageHistograms) {

                                val time = usageHistogram.time

                                println(
                                    "ServiceUsageUtils : " +
                                            "println(\"ServiceUsageUtils : parseDataForBarChartForUsage " +
                                            "- record of time =" + time
                                )

                                val listOfServiceGroupDataWithTxBytesPercentage =
                                    mutableListOf<ServiceGroupDataWithTxBytesPercentage>()

                                if (usageHistogram.service_groups?.isNotEmpty() == true) {

                                    for (dataUsageServiceGroup in usageHistogram.service_groups) {

                                        // A missing byte count counts as 0.0, which gives a 0.0
                                        // percentage below.
                                        val txRxMbytes = dataUsageServiceGroup.tx_rx_mbytes ?: 0.0

                                        // Gives the share of the tallest bar: with valueMax 50.0,
                                        // a group of 10.0 MB gets 20.0, and the groups of the
                                        // tallest bar add up to 100. A zero maximum or a zero
                                        // value gives 0.0, which also keeps the division from ever
                                        // using a zero divisor.
                                        val txBytesPercentage = if ((valueMax != 0.0 && txRxMbytes != 0.0)) {
                                            txRxMbytes * 100 / valueMax
                                        } else {
                                            0.0
                                        }

                                        // Copies each field of the source group and also keeps the
                                        // group itself. The computed height travels in
                                        // rxMbytesPercentage in both modes.
                                        listOfServiceGroupDataWithTxBytesPercentage.add(
                                            ServiceGroupDataWithTxBytesPercentage(
                                                serviceGroup = dataUsageServiceGroup,
                                                rxMbytesPercentage = txBytesPercentage,
                                                display_name = dataUsageServiceGroup.display_name,
                                                icon_url = dataUsageServiceGroup.icon_url,
                                                name = dataUsageServiceGroup.name,
                                                percentage = dataUsageServiceGroup.percentage,
                                                tx_rx_mbytes = dataUsageServiceGroup.tx_rx_mbytes,
                                                usage_minutes = dataUsageServiceGroup.usage_minutes,
                                                overall_percentage = dataUsageServiceGroup.overall_percentage,
                                                time_percentage = dataUsageServiceGroup.time_percentage,
                                                overall_time_percentage = dataUsageServiceGroup.overall_time_percentage,
                                                color = dataUsageServiceGroup.color


                                            )
                                        )


                                    }
                                }

                                listOfHistogramDataWithServiceGroupDataWithTxBytesPercentage.add(
                                    HistogramDataWithServiceGroupDataWithTxBytesPercentage(
                                        time = time,
                                        serviceGroupList = listOfServiceGroupDataWithTxBytesPercentage
                                    )
                                )
                            }
                        }
                    }
                }

            } else {

                with((usage as? UsageTime)) {
                    // Same scaling as the byte branch, but based on usage_minutes, with the
                    // maximum again taken once over all histograms.
                    val valueMax =  this?.let { getMaxTotal(it, usageMode) } ?: 0.0

                    this?.b()?.let { usageHistograms ->
                        println(
                            "ServiceUsageUtils : " +
                                    "println(\"ServiceUsageUtils : parseDataForBarChartForUsage usage histogram size=" +
                                    usageHistograms.size
                        )

                        if (usageHistograms.isNotEmpty()) {

                            listOfHistogramDataWithServiceGroupDataWithTxBytesPercentage =
                                mutableListOf()

                            for (usageHistogram in usageHistograms) {

                                val time = usageHistogram.time

                                println(
                                    "ServiceUsageUtils : " +
                                            "println(\"ServiceUsageUtils : parseDataForBarChartForUsage " +
                                            "- record of time =" + time
                                )

                                val listOfServiceGroupDataWithTxBytesPercentage =
                                    mutableListOf<ServiceGroupDataWithTxBytesPercentage>()

                                if (usageHistogram.service_groups?.isNotEmpty() == true) {

                                    for (serviceGroup in usageHistogram.service_groups) {

                                        val usageMinutes = serviceGroup.usage_minutes ?: 0.0

                                        // With valueMax 120.0 minutes, a group of 30.0 minutes
                                        // gets 25.0. Zero on either side gives 0.0.
                                        val txBytesPercentage =
                                            if (valueMax != 0.0 && usageMinutes != 0.0) {
                                                usageMinutes * 100 / valueMax
                                            } else {
                                                0.0

                                            }
                                        listOfServiceGroupDataWithTxBytesPercentage.add(
                                            ServiceGroupDataWithTxBytesPercentage(
                                                serviceGroup = serviceGroup,
                                                rxMbytesPercentage = txBytesPercentage,
                                                display_name = serviceGroup.display_name,
                                                icon_url = serviceGroup.icon_url,
                                                name = serviceGroup.name,
                                                percentage = serviceGroup.percentage,
                                                tx_rx_mbytes = serviceGroup.tx_rx_mbytes,
                                                usage_minutes = serviceGroup.usage_minutes,
                                                overall_percentage = serviceGroup.overall_percentage,
                                                time_percentage = serviceGroup.time_percentage,
                                                overall_time_percentage = serviceGroup.overall_time_percentage,
                                                color = serviceGroup.color

                                            )
                                        )
                                    }
                                }

                                listOfHistogramDataWithServiceGroupDataWithTxBytesPercentage.add(
                                    HistogramDataWithServiceGroupDataWithTxBytesPercentage(
                                        time = time,
                                        serviceGroupList = listOfServiceGroupDataWithTxBytesPercentage
                                    )
                                )

                            }
                        }
                    }
                }
            }

            println(
                "ServiceUsageUtils : " +
                        "parseDataForBarChartForUsage" +
                        " :end-" +
                        " : listOfHistogramDataWithServiceGroupDataWithTxBytesPercentage=" +
                        listOfHistogramDataWithServiceGroupDataWithTxBytesPercentage
            )
        }


        // The rows keep the histogram order, and their heights are percentages of the tallest bar,
        // not raw megabytes or minutes.
        return listOfHistogramDataWithServiceGroupDataWithTxBytesPercentage
    }

    /**
     * Gets service categories.
     *
     * @param response    the response
     * @param usageMode the usage mode
     * @return the service categories
     */
    fun getServiceCategories(
        response: TalreNixByServiceGroupResponse?,
        usageMode: UsageMode
    ): ArrayList<ServiceCategoryWithColorAndName> {
        val serviceCategories = ArrayList<ServiceCategoryWithColorAndName>()

        // Uses the same mode-to-field choice as parseBarChartData, so the categories match the
        // bars built for that mode.
        val usage =
            if (usageMode == UsageMode.DEFAULT) {
                response?.usage
            } else {
                response?.usage_time
            }

        if (usage != null) {

            usage.a()?.let { activeInsightsNodes ->
                if (activeInsightsNodes.isNotEmpty()) {
                    val size = activeInsightsNodes.size
                    // Adds one category per node in list order. A missing display name or name
                    // becomes an empty string, and a missing color becomes the gray hex #6F7171.
                    // The 0.0 and 20.0 arguments are the same for every node.
                    for (activeInsightsNode in activeInsightsNodes) {
                        serviceCategories.add(
                            ServiceCategoryWithColorAndName(
                                activeInsightsNode.display_name ?: "",
                                activeInsightsNode.color ?: "#6F7171",
                                0.0,
                                activeInsightsNode.name ?: "",
                                20.0

                            )
                        )
                    }

                }
            }
        }

        var serviceCategoriesWithoutDuplicates: ArrayList<ServiceCategoryWithColorAndName> =
            ArrayList<ServiceCategoryWithColorAndName>()

        // Keeps the first category for each categoryDisplayName, because HashSet.add returns false
        // for a name already seen and the filter then drops that item. Display names Video,
        // Social, Video leave the first two. Every node without a display name shares the
        // empty-string key, so only the first of them is kept.
        if (serviceCategories.isNotEmpty()) {

            // remove the duplicates from the service categories list
            val encountered: HashSet<String> = HashSet()

            serviceCategoriesWithoutDuplicates = serviceCategories.filter {
                encountered.add(it.categoryDisplayName)

            }.toCollection(ArrayList())

        }

        // Returns a new list, which is empty when the response, the chosen field or its nodes are
        // absent.
        return serviceCategoriesWithoutDuplicates
    }

    /**
     * Removes entries before a given time
     *
     * @param time the reference time; entries dated before its day are removed
     */
    fun removeEntriesBefore(time: String) {

        // Rebuilds the daily cache as a new list. A null cache becomes an empty list rather than
        // staying null.
        dailyEntries =
            dailyEntries?.filter {

                val itemDate = it.time ?: ""

                // Both strings are read as year-month-day before the first 'T': characters 0-3
                // give the year, 5-6 the month and 8-9 the day, each parsed with toInt. Only these
                // date parts are compared, and the text after 'T' plays no part.
                val yearDifference =
                    itemDate.substring(0, itemDate.indexOf('T')).substring(0, 4).toInt() -
                            time.substring(0, time.indexOf('T')).substring(0, 4).toInt()

                val monthDifference =
                    itemDate.substring(0, itemDate.indexOf('T')).substring(5, 7).toInt() -
                            time.substring(0, time.indexOf('T')).substring(5, 7).toInt()
                val dayDifference =
                    itemDate.substring(0, itemDate.indexOf('T')).substring(8, 10).toInt() -
                            time.substring(0, time.indexOf('T')).substring(8, 10).toInt()

                // Drops an entry only when its date falls before the reference day. A negative
                // year difference drops it. In the same year, a negative month difference, or the
                // same month with a negative day difference, also drops it. Differences of 0, 0,
                // -1 are dropped, but 0, 1, -5 are kept because a later month wins. Entries on the
                // reference day itself are kept.
                if (yearDifference < 0) {
                    false
                } else if (
                    yearDifference == 0 &&
                    (monthDifference < 0 || monthDifference == 0 && dayDifference < 0)
                ) {
                    false
                } else {
                    true
                }
            }?.toMutableList()
                ?: mutableListOf()


    }


}
