/*
 * Wraps TalreNixFragment handlers in one Kotlin Function1, with the index fixed at construction
 * choosing which one runs on each call. Indexes 0 and 1 unwrap a ResultData from an event. On
 * success they write into the fragment's view model and the static fields of ServiceIdUtils, then
 * drive the loader, chart adapter and binding actions; on failure they log or toast and hide the
 * loader. Index 1 pads a seven-day window ending today while also keeping the unpadded response,
 * and index 0 reads the padded talreNixResponse when it refreshes the chart. Index 2 handles a
 * page position and reuses the last weekly bar that index 1 stored.
 */
package app.talrenix.ui

import android.support.v4.media.session.a_2
import android.widget.Toast
import app.equipment.ui.ViewBindingAction
import app.json.JsonCodec
import app.result.ResultData
import app.result.ResultStatus
import app.usage.model.DataUsageTab
import app.usage.util.ServiceIdUtils
import com.google.crypto.tink.shaded.protobuf.x0_2
import com.pelvatix.homeapp.common.utils.ConsumableEvent as Event
import com.pelvatix.homeapp.common.view.BaseFragment
import com.pelvatix.homeapp.servicesummery.TalreNixFragment
import app.usage.util.ServiceIdUtils.DataUsageTabType
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.TalreNixByServiceGroupResponse
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.HistogramDataWithServiceGroupDataWithTxBytesPercentage
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.ServiceCategoryWithColorAndName
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.ServiceSummeryResponse
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.UsageDefault
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.UsageTime
import java.util.Calendar
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference bound to a [TalreNixFragment]; [index] selects the handler:
 * 0 = onServiceSummery, 1 = onTalreNixByServiceGroup, 2 = onPageSelected.
 */
class TalreNixFragmentAdapter(
    val index: Int,
    p: BaseFragment
) : FunctionReferenceImpl(
    1,
    p,
    TalreNixFragment::class.java,
    when (index) {
        1 -> "onTalreNixByServiceGroup"
        2 -> "onPageSelected"
        else -> "onServiceSummery"
    },
    when (index) {
        1 -> "onTalreNixByServiceGroup(Lcom/pelvatix/homeapp/common/utils/Event;)V"
        2 -> "onPageSelected(I)V"
        else -> "onServiceSummery(Lcom/pelvatix/homeapp/common/utils/Event;)V"
    },
    0
), Function1<Any?, Any?> {

    // Holds the event logic for indexes 0 and 1. invoke calls this only for those two indexes, so
    // the else branch runs for index 1.
    fun handleEvent(event: Event<*>?) {
        when (index) {
            0 -> {
                val fragment = receiver as TalreNixFragment
                // A null event, or content that comes back null, skips everything below, including
                // the loader and toast calls.
                if (event != null) {
                    val result = event.getContentIfNotHandled() as ResultData<*>?
                    if (result != null) {
                        val tag = fragment.logTag
                        // Only SUCCESS and FAILURE act; any other status does nothing on this
                        // path.
                        when (result.status) {
                            ResultStatus.SUCCESS -> {
                                val response = result.data as ServiceSummeryResponse?
                                val responseText = response?.toString() ?: "No data"
                                fragment.logger.log(
                                    tag + " :onServiceSummery success: response=" + result + "; data=" + responseText + " "
                                )
                                // A null data payload is stored as null here, and the category
                                // list below is then left as it was.
                                fragment.viewModel.serviceSummeryResponse = response
                                val viewModel = fragment.viewModel
                                val summery = viewModel.serviceSummeryResponse
                                if (summery != null) {
                                    val categories = ArrayList<ServiceCategoryWithColorAndName>()
                                    val groups = summery.servicesSummaryByGroup
                                    // A null or empty group list still assigns a fresh empty
                                    // category list, so stale categories from an earlier summary
                                    // are cleared.
                                    if (groups != null && !groups.isEmpty()) {
                                        for (group in groups) {
                                            categories.add(
                                                ServiceCategoryWithColorAndName(
                                                    group.serviceCategory,
                                                    group.serviceGroup,
                                                    group.name,
                                                    group.color,
                                                    group.services
                                                )
                                            )
                                        }
                                    }
                                    // The list holds one entry per group, in the response's order,
                                    // copying its category, group, name, color and services.
                                    viewModel.serviceCategoryWithColorAndNameList = categories
                                }
                                val categoryList = viewModel.serviceCategoryWithColorAndNameList
                                val categoryText = categoryList?.toString() ?: "no data"
                                viewModel.logger.log(
                                    a_2.q(
                                        StringBuilder(),
                                        viewModel.logTag,
                                        " : parseServiceCategoryWithNameColor -serviceCategoryWithColorAndNameList = ",
                                        categoryText
                                    )
                                )
                                // The flag is nullable, so null counts as false and takes the
                                // tab-building branch.
                                val refreshChart = fragment.viewModel.refreshChartOnSummery
                                if (refreshChart == true) {
                                    // Clearing the flag first means the next summary builds the
                                    // tabs again instead of only redrawing the chart.
                                    fragment.viewModel.refreshChartOnSummery = false
                                    val adapter = fragment.chartAdapter
                                    if (adapter != null) {
                                        // This reads the padded response that the index 1 path
                                        // stores, so it is null if no service-group success has
                                        // stored one yet.
                                        adapter.overAll = fragment.viewModel.talreNixResponse?.overAll
                                        adapter.notifyDataSetChanged()
                                    }
                                    fragment.hideLoader()
                                } else {
                                    // Builds one DataUsageTab for each DataUsageTabType constant,
                                    // in declaration order, and hands the list to the binding
                                    // action.
                                    val tabs = ArrayList<DataUsageTab>()
                                    for (type in DataUsageTabType.values().toList()) {
                                        tabs.add(DataUsageTab(type))
                                    }
                                    fragment.runWithBinding(ViewBindingAction(9, fragment, tabs))
                                    fragment.runWithBinding(TalreNixViewAction(fragment, 5))
                                }
                                fragment.hideLoader()
                            }
                            // On failure the view model is left untouched, so earlier summary data
                            // stays in place.
                            ResultStatus.FAILURE -> {
                                fragment.logger.log(x0_2.e(tag, ": getsummery response failed"))
                                val error = result.error
                                // The detailed log line and stack trace appear only when both the
                                // error and its throwable are present.
                                if (error != null) {
                                    val throwable = error.throwable
                                    if (throwable != null) {
                                        throwable.printStackTrace()
                                        fragment.logger.log(
                                            tag + ": getsummery response failed.failure=" + error.toString() +
                                                "; throwable=" + throwable.localizedMessage
                                        )
                                    }
                                }
                                fragment.hideLoader()
                                Toast.makeText(fragment.requireContext(), "Failure get summery", Toast.LENGTH_SHORT).show()
                            }
                            else -> {}
                        }
                    }
                }
            }
            else -> {
                val fragment = receiver as TalreNixFragment
                if (event != null) {
                    val result = event.getContentIfNotHandled() as ResultData<*>?
                    if (result != null) {
                        when (result.status) {
                            // Storing into originalTalreNixResponse and
                            // ServiceIdUtils.originalResponse happens before the null check, so a
                            // success with null data also clears both.
                            ResultStatus.SUCCESS -> {
                                fragment.viewModel.originalTalreNixResponse =
                                    result.data as TalreNixByServiceGroupResponse?
                                ServiceIdUtils.originalResponse = fragment.viewModel.originalTalreNixResponse
                                val response = fragment.viewModel.originalTalreNixResponse
                                if (response != null) {
                                    val viewModel = fragment.viewModel
                                    // The JSON encodings here feed only the log lines; none of
                                    // them is parsed back.
                                    val json = JsonCodec.Default
                                    val responseJson =
                                        json.encodeToString(TalreNixByServiceGroupResponse.serializer(), response)
                                    ServiceIdUtils.logger.log(
                                        "ServiceIdUtils : parseLast7DaysWithCurrentDayRecordOfTalreNix start,\nresponsestr=" +
                                            responseJson
                                    )
                                    // The range covers today and the six days before it
                                    val today = Calendar.getInstance()
                                    val weekStart = Calendar.getInstance()
                                    // Calendar.add carries into larger fields. If today is the
                                    // 10th, fromDate is the 4th, giving seven days from the 4th to
                                    // the 10th. On the 3rd, the start falls in the previous month
                                    // rather than wrapping inside the current one.
                                    weekStart.add(Calendar.DAY_OF_MONTH, -6)
                                    val toDate = ServiceIdUtils.formatDate(today)
                                    val fromDate = ServiceIdUtils.formatDate(weekStart)
                                    ServiceIdUtils.logger.log(
                                        "ServiceIdUtils : parseLast7DaysWithCurrentDayRecordOfTalreNix: from date str=" +
                                            fromDate + ", todatestr=" + toDate
                                    )
                                    ServiceIdUtils.logger.log(
                                        "ServiceIdUtils : parseUsageHistogramsByeDateWiseFromServiceGroupResponse start"
                                    )
                                    // This shallow copy is taken before any replacement, so it
                                    // matches the unpadded response and is used only to encode a
                                    // log line.
                                    val responseCopy = response.copy()
                                    val usage = response.usage
                                    // A missing usage block or histogram list becomes an empty
                                    // mutable list, so fillMissingDates always gets a non-null
                                    // source.
                                    val srcUsageHistogram = usage?.usageHistograms?.toMutableList() ?: ArrayList()
                                    ServiceIdUtils.logger.log(
                                        "ServiceIdUtils : parseUsageHistogramsByeDateWiseFromServiceGroupResponse - srcUsageHistogram=" +
                                            srcUsageHistogram
                                    )
                                    // The result of fillMissingDates for the fromDate..toDate
                                    // window becomes the histogram list of the rebuilt usage
                                    // below.
                                    val targetUsageHistograms =
                                        ServiceIdUtils.fillMissingDates(fromDate, toDate, srcUsageHistogram)
                                    ServiceIdUtils.logger.log(
                                        "ServiceIdUtils : parseUsageHistogramsByeDateWiseFromServiceGroupResponse-targetUsageHisotgrams=" +
                                            targetUsageHistograms
                                    )
                                    val usageTime = response.usageTime
                                    val srcUsageTimeHistogram = usageTime?.usageHistograms?.toMutableList() ?: ArrayList()
                                    ServiceIdUtils.logger.log(
                                        "ServiceIdUtils : parseUsageHistogramsByeDateWiseFromServiceGroupResponse - srcUsageTimeHistogram=" +
                                            srcUsageTimeHistogram
                                    )
                                    val targetUsageTimeHistograms =
                                        ServiceIdUtils.fillMissingDates(fromDate, toDate, srcUsageTimeHistogram)
                                    ServiceIdUtils.logger.log(
                                        "ServiceIdUtils : parseUsageHistogramsByeDateWiseFromServiceGroupResponse-targetUsageTimeHisotgrams=" +
                                            targetUsageTimeHistograms
                                    )
                                    // Total and usageMode carry over unchanged. If the response
                                    // has no usage block, target usage stays null even though a
                                    // padded list was computed.
                                    val targetUsage = if (usage != null) {
                                        UsageDefault(usage.total, targetUsageHistograms, usage.usageMode)
                                    } else {
                                        null
                                    }
                                    // Mirrors the usage rebuild for usageTime, with the same null
                                    // rule.
                                    val targetUsageTime = if (usageTime != null) {
                                        UsageTime(usageTime.total, targetUsageTimeHistograms, usageTime.usageMode)
                                    } else {
                                        null
                                    }
                                    ServiceIdUtils.logger.log(
                                        "ServiceIdUtils : parseUsageHistogramsByeDateWiseFromServiceGroupResponse-targetUsage=" +
                                            targetUsage
                                    )
                                    ServiceIdUtils.logger.log(
                                        "ServiceIdUtils : parseUsageHistogramsByeDateWiseFromServiceGroupResponse-targetUsageTime=" +
                                            targetUsageTime
                                    )
                                    // Only usage and usageTime are replaced. The unpadded response
                                    // stays in originalTalreNixResponse and
                                    // ServiceIdUtils.originalResponse.
                                    val target = response.copy(usage = targetUsage, usageTime = targetUsageTime)
                                    val copyJson =
                                        json.encodeToString(TalreNixByServiceGroupResponse.serializer(), responseCopy)
                                    ServiceIdUtils.logger.log(
                                        "ServiceIdUtils : parseUsageHistogramsByeDateWiseFromServiceGroupResponse end - target=" +
                                            copyJson
                                    )
                                    val targetJson =
                                        json.encodeToString(TalreNixByServiceGroupResponse.serializer(), target)
                                    ServiceIdUtils.logger.log(
                                        "ServiceIdUtils : parseLast7DaysWithCurrentDayRecordOfTalreNix end : target data=" +
                                            targetJson
                                    )
                                    // Written only when the response is non-null; a null-data
                                    // success keeps the previous padded response.
                                    viewModel.talreNixResponse = target
                                    ServiceIdUtils.updatedResponse = fragment.viewModel.talreNixResponse
                                }
                                val tag = fragment.logTag
                                fragment.logger.log(
                                    tag + " : after updating missing date records =" + ServiceIdUtils.updatedResponse + ";"
                                )
                                fragment.logger.log(
                                    tag + " :original records records =" + ServiceIdUtils.originalResponse + ";"
                                )
                                // weeklyHistogramList and lastWeeklyBarData are read and set after
                                // refreshUsageViews, and they are used by the index 2 path when
                                // the first page is chosen.
                                fragment.refreshUsageViews()
                                val viewModel = fragment.viewModel
                                val weeklyList = fragment.viewModel.weeklyHistogramList
                                var lastBarData: HistogramDataWithServiceGroupDataWithTxBytesPercentage? = null
                                try {
                                    // The empty check avoids an exception for an empty list. The
                                    // catch covers a list in which every record is empty, because
                                    // last with a predicate throws when nothing matches.
                                    if (!weeklyList.isEmpty()) {
                                        // Picks the newest record that
                                        // ServiceIdUtils.isEmptyRecord rejects. For example, if
                                        // the final two entries are empty, the third from the end
                                        // is chosen.
                                        lastBarData = weeklyList.last { !ServiceIdUtils.isEmptyRecord(it) }
                                    }
                                } catch (e: Exception) {
                                    // No matching record leaves the selection empty
                                }
                                // Null when nothing qualifies, which later clears the weekly
                                // selection on page 0.
                                viewModel.lastWeeklyBarData = lastBarData
                                // A success with null data leaves talreNixResponse as it
                                // was, so this only fires if no earlier success stored a response.
                                if (fragment.viewModel.talreNixResponse == null) {
                                    Toast.makeText(
                                        fragment.requireContext(),
                                        "Digital well being Failure : response data is null",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    fragment.hideLoader()
                                } else {
                                    fragment.showTalreNix()
                                }
                            }
                            // On failure both stored responses keep their earlier values.
                            ResultStatus.FAILURE -> {
                                // Falls back to "Undefined" when the error, its throwable or the
                                // message is missing.
                                val localizedMessage = result.error?.throwable?.localizedMessage ?: "Undefined"
                                Toast.makeText(
                                    fragment.requireContext(),
                                    "Digital well being Failure : " + localizedMessage,
                                    Toast.LENGTH_SHORT
                                ).show()
                                fragment.hideLoader()
                            }
                            else -> {}
                        }
                        // This runs for every non-null result, whatever its status, after the
                        // status branch has finished.
                        fragment.viewModel.talreNixEvent?.l(null)
                    }
                }
            }
        }
    }

    // Returns Unit to satisfy the Function1<Any?, Any?> contract. Indexes 0 and 1 expect an Event
    // or null; any other index expects a number.
    override fun invoke(p1: Any?): Any? {
        when (index) {
            0 -> {
                handleEvent(p1 as Event<*>?)
                return Unit
            }
            1 -> {
                handleEvent(p1 as Event<*>?)
                return Unit
            }
            else -> {
                // p1 must be a Number, or the cast throws. The value is truncated to an Int page
                // position.
                val position = (p1 as Number).toInt()
                val fragment = receiver as TalreNixFragment
                // Position 0 is the weekly page. It reports the weekly click, copies
                // lastWeeklyBarData into the selection, and pushes that selection to the chart
                // adapter if one exists.
                if (position == 0) {
                    fragment.analyticsTracker.reportClick(VZAnalyticConstants.Value.ServiceIDWeeklyTabSelected)
                    fragment.viewModel.selectedBarDataFromWeekly = fragment.viewModel.lastWeeklyBarData
                    val adapter = fragment.chartAdapter
                    if (adapter != null) {
                        adapter.selectedBarData = fragment.viewModel.selectedBarDataFromWeekly
                    }
                } else {
                    // Any other position only reports the daily click and leaves
                    // selectedBarDataFromWeekly as it was.
                    fragment.analyticsTracker.reportClick(VZAnalyticConstants.Value.ServiceIDDailyTabSelected)
                }
                // The logged selection is read after the position branch, so on page 0 it shows
                // the value just copied.
                val selected = fragment.viewModel.selectedBarDataFromWeekly
                val selectedText = selected?.toString() ?: "no data "
                fragment.logger.log(
                    fragment.logTag + " : onPageSelected position=" + position + "; selectedBarDataFromWeekly=" +
                        selectedText
                )
                // The binding action runs for every position, after the selection and analytics
                // updates above.
                fragment.runWithBinding(TalreNixViewAction(fragment, 0))
                return Unit
            }
        }
    }
}
