/*
 * Shows a weekly usage history screen with a tab pager, a per-category usage list and a
 * first-visit tooltip, driven by a TalreNixViewModel. bindContent resets and reads the entry
 * arguments, wires observers and tabs, then builds a seven-count daily query starting six days
 * back and launches fetchTalreNixByServiceGroup. When viewModeLiveData reports SUCCESS with
 * talreNixData set, parseDataUsageForServiceGroup fills serviceList, barChartData, the
 * per-category totals, their percentages and usageDetails, and parseServiceSummeryForServiceGroup
 * posts a summary event. Selecting a tab then builds a ServiceUsageAdapter from usageDetails and
 * serviceList, so tab content reflects whatever the last parse stored in the view model.
 */
package com.pelvatix.homeapp.servicesummery

import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.talrenix.ui.TalreNixFragmentBase
import com.pelvatix.homeapp.databinding.DigitalWellBeingBinding
import chart.ChartDataParser
import com.google.android.gms.internal.mlkit_vision_barcode.w9_2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.common.utils.CommonUtils as CoroutineUtils
import app.home.BaseActivity
import com.pelvatix.homeapp.homeautomation.util.HomeAutomationUtils
import app.usage.ui.DataUsageAdapter
import app.usage.ui.ServiceUsageAdapter
import app.usage.util.ServiceIdUtils
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.DataUsagePerCategory
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.DateUsagePercentagesPerCategory
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.TalreNixByServiceGroupQueryData
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.ServiceSummeryResponse
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.ServicesSummaryByGroup
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.ServicesSummaryByGroupForTalreNix
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.UsageHistogramForTalreNix
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.UsageMode
import talrenix.TalreNixViewModel
import app.logging.Logger2
import logging.TaggedLogger
import app.result.ResultData
import selection.ChartSelectionListener
import app.tabs.TabSelectionHandler
import app.usage.model.DataUsageTab as DataUsageTabData
import app.serviceusage.ServiceUsageData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class TalreNixFragment : TalreNixFragmentBase<DigitalWellBeingBinding>(),
    ChartSelectionListener {

    /**
     * Replaced with a new instance on every call to updateDataUsagePerCategory; null until the
     * first tab selection.
     */
    var serviceUsageAdapter: ServiceUsageAdapter? = null
    /**
     * Written by selectTab before the tab content is rebuilt; stays 0 until a tab is selected.
     */
    var selectedTabIndex: Int = 0
    override val logTag = "TalreNixFragment"
    val viewModel: TalreNixViewModel by viewModels()
    /**
     * Backs the view pager and is read by selectTab, which looks up the selected tab's data by
     * position in its items.
     */
    private val adapter: DataUsageAdapter? by w9_2.k(this) { DataUsageAdapter() }

    /** The pager's adapter: one page per usage period. */
    fun getTabsAdapter(): DataUsageAdapter? = adapter
    private val tabSelectionHandler = TabSelectionHandler(0, this)
    /**
     * The configuration lambda sets nothing on each tab. It is attached in bindContent after the
     * pager adapter is set and detached in cleanupBinding.
     */
    private val tabLayoutMediator: TabLayoutMediator? by w9_2.k(this) {
        withBinding(null)?.let { binding -> TabLayoutMediator(binding.tabLayout, binding.viewPager) { _, _ -> } }
    }
    override fun getBindingInitializer(): (LayoutInflater) -> DigitalWellBeingBinding = DigitalWellBeingBinding::inflate
    /**
     * Routes every non-null tab selection to selectTab; unselect and reselect are ignored, so
     * tapping the current tab does not rebuild its list.
     */
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (tab != null) {
                selectTab(this@TalreNixFragment, tab.position)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {}

        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }

    companion object {

        @JvmStatic
        fun selectTab(fragment: TalreNixFragment, index: Int) {
            val fragmentAdapter = fragment.adapter
            val items = fragmentAdapter?.getItems()
            val selectedTab = items?.get(index) as DataUsageTabData?
            val displayName = selectedTab?.tabType?.name?:""
           fragment.logger.debug("${fragment.logTag}  : ON TAB CHANGED display name on tab selection=$displayName")
            fragment.selectedTabIndex = index
            fragment.withBinding { val binding = this
                // Re-reads the item through selectedTabIndex, which was just set to index, so it
                // is the same tab as above.
                val selectedTabItem = fragment.adapter?.getItems()?.get(fragment.selectedTabIndex) as DataUsageTabData?
                if (selectedTabItem != null) {
                    fragment.updateDataUsagePerCategory(
                        selectedTabItem,
                        binding.dataUsage
                    )
                }
            }
        }
    }

    override val logger: logging.Logger
        get() = TaggedLogger(logTag)

    override fun getScreenName() = VZAnalyticConstants.ScreenName.DataUsageHistory

    override val hasBottomBar = true

    override fun getToolbarTitle(): String {
        return getString(R.string.data_usage_history)
    }

    override fun isNetworkGraphScreen(): Boolean = true

    /**
     * Runs the whole setup each time the view is bound; the order matters because the mediator
     * attach needs the pager adapter set, and the query needs the entry arguments read first.
     */
    override fun bindContent(binding: DigitalWellBeingBinding) {
        showProgress(null)
        // Cleared first so values from an earlier binding do not carry into this query when the
        // arguments lack a device entry point.
        viewModel.entryPointServiceId=null
        viewModel.selectedDate=null
        arguments?.let {
            // Bundle.getInt yields 0 when the key is absent, and the value is compared with the
            // ordinal of the DEVICE entry point.
            val entryPointOfServiceId = it.getInt("entry_point")
            val deviceEntryPoint = ServiceIdUtils.EntryPointOfServiceId.DEVICE
            if (entryPointOfServiceId == deviceEntryPoint.ordinal) {
                viewModel.entryPointServiceId=deviceEntryPoint
                // The string under "mac" is stored in selectedDate and later copied into the
                // query's deviceMac.
                viewModel.selectedDate=it.getString("mac")
            }
        }
        // Registered against viewLifecycleOwner, so the callback goes away with the view. Back
        // pops this fragment manager's stack at once if it has entries, otherwise it finishes the
        // host activity.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (parentFragmentManager.backStackEntryCount > 0) {
                        parentFragmentManager.popBackStackImmediate()
                    } else {
                        requireActivity().finish()
                    }
                }
            })
        // The summary event posted by parseServiceSummeryForServiceGroup is only logged here; a
        // null consume() result is skipped.
        viewModel.serviceDataLiveData?.observe(viewLifecycleOwner) { event ->
            event.consume()?.let { result ->
                logger.debug("$logTag ${result.data}")
            }
        }
        viewModel.viewModeLiveData?.observe(viewLifecycleOwner) { event ->
            event?.consume()?.let { result ->
                logger.debug("$logTag : on digital well being response:${result.data}")
                // Both parses dereference talreNixData with !!, so this check is what keeps them
                // from throwing; a failed or empty result leaves the previous view model data in
                // place.
                if (result.status == HomeAutomationUtils.Status.SUCCESS &&
                    viewModel.talreNixData != null) {
                    parseDataUsageForServiceGroup()
                    // Runs after the data-usage parse but reads nothing that parse stored; it
                    // sorts talreNixData itself.
                    parseServiceSummeryForServiceGroup()
                }
            }
        }

        // The tooltip is shown only on the first visit
        if (!getSharedPreferences().getBoolean("ServiceSummeryFirstTimeLoad", false)) {
            showTooltip()
            val editor = getSharedPreferences().edit()
            editor.putBoolean("ServiceSummeryFirstTimeLoad", true)
            editor.apply()
        }
        withBinding {
            viewPager.adapter = adapter
            // The mediator needs the pager's adapter, so it is attached after it is set.
            tabLayoutMediator?.attach()
            // The listener is removed in cleanupBinding, keeping one registration per bound view.
            tabLayout.addOnTabSelectedListener(tabSelectedListener)
        }
        withBinding {
            tabLayout.visibility = View.VISIBLE
        }

        val usageMode= ServiceIdUtils.usageMode
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, -6)
        // Start of the day six days back
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        // Formats with the default time zone and US locale; milliseconds are never cleared but the
        // pattern has no field for them, so a call at 15:40 yields the string for 00:00:00 six
        // days earlier.
        val startDateString = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(calendar.time)

        val queryData=TalreNixByServiceGroupQueryData(
            "daily",
            7,
            serviceLevel = 0,
            startTime = startDateString,
            limit_service_count = 8,
        )
        logger.error("$logTag getTalreNixServiceGroup:queryData=${queryData} ")
        // The device address is only added for the device entry point and only when it is not
        // blank; otherwise the query goes out without deviceMac.
        if (viewModel.entryPointServiceId != null) {
            viewModel?.selectedDate?.let { it->
                if(it.isNotBlank()){
                    queryData.deviceMac=it
                }}
        }
        logger.debug("$logTag : getTalreNixServiceGroup - query data =$queryData")
        val model = viewModel
        model.logger.debug("${model.logTag} : getTalreNixByServiceGroup progress")
        // The fetch runs inside CoroutineUtils.launch with the view model; bindContent returns
        // without waiting, and parsing starts only when viewModeLiveData reports success.
        CoroutineUtils.launch(model) {
            model.fetchTalreNixByServiceGroup(queryData)
        }
    }

    /**
     * Derives every per-category value from talreNixData and stores it in the view model; the
     * steps feed each other, so per-category totals come before the percentages and both come
     * before usageDetails.
     */
    fun parseDataUsageForServiceGroup() {
        val model = viewModel
        val tag = model.logTag
        model.logger.debug("$tag : parseDataForBarChartByServiceGroup start.usage mode =${ServiceIdUtils.usageMode}")
        val response = model.talreNixData
        if (response != null) {
            // serviceList is built from the sorted response, while barChartData below is built
            // from the unsorted one.
            model.serviceList = ChartDataParser.parseCategoryAndColor(
                ServiceIdUtils.sortResponse(response),
                ServiceIdUtils.usageMode
            )
            model.logger.debug("$tag: parseDataForCategoryAndColorForServiceGroup : data=${model.serviceList}")
            val barChartData = ChartDataParser.parseBarChartData(response, ServiceIdUtils.usageMode)
            model.logger.debug(
                "$tag : parseDataForBarChartByServiceGroup .data for bar chart weekly .size=${barChartData.size}" +
                        " ; dataforbarchart=$barChartData; "
            )
            // A fresh list per parse, so repeated successful results do not accumulate entries.
            model.barChartData = arrayListOf<com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.HistogramDataWithServiceGroupDataWithTxBytesPercentage>()
            model.barChartData?.addAll(barChartData)
        }
        model.logger.debug(
            "$tag : parseDataForBarChartByServiceGroup end : listOfHistogramDataWithServiceGroupDataWithTxBytesPercentage =" +
                    "${model.barChartData}; usage mode =${ServiceIdUtils.usageMode}"
        )

        // Precondition: talreNixResponse must be set, or this throws NullPointerException.
        // The only caller here checks it first.
        val data = viewModel.talreNixData!!
        model.logger.debug("$tag : parseDataForDataUsageForServiceGroup - usage mode=${ServiceIdUtils.usageMode}")
        val mode = ServiceIdUtils.usageMode
        val dataUsagePerCategory = ArrayList<DataUsagePerCategory>()
        // Only TIME reads usage_time; every other mode reads usage. The summary parse below tests
        // for DEFAULT instead, so the two can read different fields for a mode that is neither.
        val usageData = if (mode == UsageMode.TIME) data.usage_time else data.usage
        if (usageData != null) {
            val names = ArrayList<String>()
            val histogramList = usageData.b()
            if (!histogramList.isNullOrEmpty()) {
                for (histogram in histogramList) {
                    val summaries = histogram.service_groups
                    if (!summaries.isNullOrEmpty()) {
                        for (summary in summaries) {
                            // A null name is collected as an empty string, so it forms its own
                            // category.
                            names.add(summary.name ?: "")
                        }
                    }
                }
            }
            // distinct keeps the first occurrence of each name in order, and that order decides
            // ties in the stable sorts later.
            val categoryNames = if (names.isNotEmpty()) names.distinct().toMutableList() else names
            for (categoryName in categoryNames) {
                val category = DataUsagePerCategory(categoryName)
                var index = 0
                val count = usageData.b()?.size ?: 0
                val histograms = usageData.b()
                var serviceGroupName: String
                var rxTotal: Double
                var minutesTotal: Double
                var txTotal: Double
                if (histograms != null) {
                    serviceGroupName = ""
                    // The first histogram that holds this category gives its name
                    while (index < count) {
                        val histogram = histograms[index]
                        index++
                        serviceGroupName = findServiceSummary(histogram, categoryName)?.display_name ?: ""
                        if (serviceGroupName.isNotBlank()) {
                            break
                        }
                    }
                    rxTotal = 0.0
                    minutesTotal = 0.0
                    txTotal = 0.0
                    // A histogram without a matching summary adds zero. The percentage field is
                    // summed into rxTotal and later stored as the category's percentage.
                    for (histogram in histograms) {
                        txTotal += findServiceSummary(histogram, categoryName)?.tx_rx_mbytes ?: 0.0
                        minutesTotal += findServiceSummary(histogram, categoryName)?.usage_minutes ?: 0.0
                        rxTotal += findServiceSummary(histogram, categoryName)?.percentage ?: 0.0
                    }
                } else {
                    serviceGroupName = ""
                    rxTotal = 0.0
                    txTotal = 0.0
                    minutesTotal = 0.0
                }
                category.displayName = serviceGroupName
                category.percentage = rxTotal
                category.usedBytes = txTotal
                // The double is truncated before splitting, so 135.9 minutes gives totalMins 135,
                // hour 2 and minutes 15.
                val totalMinutes = minutesTotal.toLong()
                category.totalMins = totalMinutes
                category.minutes = totalMinutes % 60
                category.hour = totalMinutes / 60
                dataUsagePerCategory.add(category)
            }
        }
        model.dataUsagePerCategory = dataUsagePerCategory

        val percentages = ArrayList<DateUsagePercentagesPerCategory>()
        // Each category's share is its value times 100 over the sum across all categories; a zero
        // value or zero total gives 0.
        if (dataUsagePerCategory.isNotEmpty()) {
            var totalTx = 0.0
            var totalMinutes = 0L
            var totalRx = 0.0
            for (category in dataUsagePerCategory) {
                totalTx += category.usedBytes
                totalMinutes += category.totalMins
                totalRx += category.percentage
            }
            for (category in dataUsagePerCategory) {
                val minutes = category.totalMins
                // Minutes use Long division and truncate: with 10 and 20 minutes out of a
                // 30-minute total, shares are 33 and 66, not 33.3 and 66.7. Byte and percentage
                // shares stay doubles.
                val minutesPercentage = if (minutes > 0L && totalMinutes > 0L) minutes * 100 / totalMinutes else 0L
                val tx = category.usedBytes
                val txPercentage = if (tx > 0.0 && totalTx > 0.0) tx * 100 / totalTx else 0.0
                val rx = category.percentage
                val rxPercentage = if (rx > 0.0 && totalRx > 0.0) rx * 100 / totalRx else 0.0
                // Each entry carries the overall totals, not the category's own values, alongside
                // its three shares.
                percentages.add(
                    DateUsagePercentagesPerCategory(
                        category.name,
                        category.displayName,
                        totalMinutes,
                        totalTx,
                        totalRx,
                        minutesPercentage.toDouble(),
                        txPercentage,
                        rxPercentage
                    )
                )
            }
        }
        model.usagePercentagesPerCategory = percentages

        // DEFAULT ranks by used bytes, every other mode by total minutes; sortedWith is stable, so
        // equal values keep first-seen name order.
        val sortedUsage = if (ServiceIdUtils.usageMode == UsageMode.DEFAULT) {
            model.dataUsagePerCategory?.sortedWith(compareByDescending<DataUsagePerCategory> { it.usedBytes })
        } else {
            model.dataUsagePerCategory?.sortedWith(compareByDescending<DataUsagePerCategory> { it.totalMins })
        }
        // Ranks by the share that matches the key chosen above for the same mode.
        val sortedPercentages = if (ServiceIdUtils.usageMode == UsageMode.DEFAULT) {
            model.usagePercentagesPerCategory?.sortedWith(compareByDescending<DateUsagePercentagesPerCategory> { it.bytesPercentage })
        } else {
            model.usagePercentagesPerCategory?.sortedWith(compareByDescending<DateUsagePercentagesPerCategory> { it.minsPercentage })
        }
        val perCategoryStr = sortedUsage?.toString() ?: "No data"
        val percentagePerCategoryStr = sortedPercentages?.toString() ?: "no data"
        model.logger.debug(
            "$tag : parseDataForDataUsageForServiceGroup -  perCategoryStr=$perCategoryStr; " +
                    "percentagePerCategory=$percentagePerCategoryStr "
        )
        // Always tagged WEEKLY; updateDataUsagePerCategory passes this same object to every tab's
        // adapter, whatever tab is selected.
        model.usageDetails = ServiceUsageData(ServiceIdUtils.DataUsageTabType.WEEKLY, sortedUsage, sortedPercentages)
    }

    /**
     * Returns the first group whose name equals categoryName ignoring case, or null when the
     * histogram is null or has no groups. The totals loop calls it once per field per histogram.
     */
    private fun findServiceSummary(
        histogram: UsageHistogramForTalreNix?,
        categoryName: String
    ): ServicesSummaryByGroupForTalreNix? {
        val summaries = histogram?.service_groups
        if (summaries == null || summaries.size <= 0) {
            return null
        }
        return summaries.firstOrNull { it.name.equals(categoryName, ignoreCase = true) }
    }

    /**
     * Turns the node list of the prepared response into ServicesSummaryByGroup entries and posts
     * them as a consumable event. Like the data-usage parse, it requires talreNixResponse
     * to be set.
     */
    fun parseServiceSummeryForServiceGroup() {
        val model = viewModel
        val data = viewModel.talreNixData!!
        val tag = model.logTag
        model.logger.debug(
            "$tag : parseServiceSummeryResponseForServiceGroup start : data=${data}.usage mode=${ServiceIdUtils.usageMode}"
        )
        // Sorts the response on its own rather than reusing serviceList from the data-usage parse.
        val preparedData = ServiceIdUtils.sortResponse(data)
        val mode = ServiceIdUtils.usageMode
        val usageData = if (mode == UsageMode.DEFAULT) preparedData.usage else preparedData.usage_time
        val summaryResponse = if (usageData != null) {
            // Missing node fields fall back to defaults: grey color, empty strings, zero numbers,
            // and an empty sub-list for each group.
            val nodes = usageData.a()
            val groups = ArrayList<ServicesSummaryByGroup>()
            if (!nodes.isNullOrEmpty()) {
                for (node in nodes) {
                    // tx_rx_mbytes is truncated to Int, so 12.8 becomes 12.
                    groups.add(
                        ServicesSummaryByGroup(
                            node.color ?: "#6F7171",
                            node.display_name ?: "",
                            node.icon_url ?: "",
                            node.name ?: "",
                            node.percentage ?: 0.0,
                            emptyList(),
                            node.tx_rx_mbytes?.toInt() ?: 0,
                            node.usage_minutes ?: 0.0,
                            node.overall_time_percentage ?: 0.0
                        )
                    )
                }
            }
            ServiceSummeryResponse(groups)
        } else {
            null
        }
        // The event is marked SUCCESS even when summaryResponse is null because the chosen usage
        // field was absent.
        val resultData = ResultData(HomeAutomationUtils.Status.SUCCESS, summaryResponse, null)
        val event = ConsumableEvent(resultData)
        model.logger.debug("$tag : getServiceSummary success.data=${resultData.data?.toString() ?: "no data"}")
        // Assigning value delivers to active observers at once and, as with LiveData.setValue,
        // must happen on the main thread.
        model.serviceDataLiveData?.value = event
        model.logger.debug("$tag : getServiceSummary end ")
    }

    override fun onDestroyView() {
        // View-mode data is cleared before the base class tears the view down.
        viewModel.clearViewModeData()
        super.onDestroyView()
    }

    /**
     * Builds a new ServiceUsageAdapter for the tab from usageDetails and serviceList and installs
     * it on the given RecyclerView. Both branches leave the adapter in the same state; the WEEKLY
     * branch sets usageMode before attaching it, the other after, and each then calls
     * notifyDataSetChanged.
     */
    fun updateDataUsagePerCategory(selectedTabData: DataUsageTabData, tabLayout: RecyclerView) {
        logger.debug("$logTag : updateDataUsagePerCateogory")

        if(selectedTabData.tabType == ServiceIdUtils.DataUsageTabType.WEEKLY){

            serviceUsageAdapter = ServiceUsageAdapter(
                selectedTabData,
                viewModel?.usageDetails
            )
            serviceUsageAdapter?.usageMode = ServiceIdUtils.usageMode
            serviceUsageAdapter?.categories = viewModel.serviceList
            tabLayout.adapter = serviceUsageAdapter
            tabLayout.adapter?.notifyDataSetChanged()
        }
        else{
            serviceUsageAdapter = ServiceUsageAdapter(
                selectedTabData,
                viewModel?.usageDetails
            )

            serviceUsageAdapter?.categories = viewModel.serviceList
            tabLayout.adapter = serviceUsageAdapter

            serviceUsageAdapter?.usageMode=ServiceIdUtils.usageMode
            tabLayout.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Shows the tooltip on every visibility change, unlike the first-visit check in bindContent.
     */
    override fun onBecomeVisible() {
        showTooltip()
    }

    /**
     * The view model is handed back as the page state.
     */
    override fun getPageState(): Any {
        return viewModel
    }

    override fun cleanupBinding(viewBinding: DigitalWellBeingBinding?) {
        // Uses the binding reached through withBinding rather than the viewBinding argument.
        tabLayoutMediator?.detach()
        withBinding(null)?.tabLayout?.removeOnTabSelectedListener(tabSelectedListener)
    }

    override fun createView(
        inflater: LayoutInflater,
        binding: DigitalWellBeingBinding?
    ): View? {
        // Returns null when no binding was inflated.
        return binding?.root
    }

    fun showTooltip() {
        // Requires the host activity to be a BaseActivity, since the cast throws otherwise; the
        // tooltip is anchored to its toolbar icon.
        val toolbarIcon = (requireActivity() as BaseActivity).getToolbarIcon()
        showToolTip(
            toolbarIcon,
            title = getString(R.string.usage_history_tooltip_title),
            headerText = getString(R.string.usage_history_tooltip_des)
        )
    }
}
