/*
 * Holds state for usage by service group: the latest fetched response, the selected date and
 * histogram, per-category usage and several live data channels. Fetches go through the
 * TalreNixRepository in the shared lazy holder, either directly here, posting to viewModeLiveData,
 * or through TalreNixFetchLambda and ServiceDataForDayLambda, which post to serviceDataLiveData
 * and to dayDataLiveData through notifySuccess. clearViewModeData resets only the view-mode
 * fields, including the usage mode kept on UsageModeUtils.
 */
package talrenix

import androidx.lifecycle.MutableLiveData as j0_2
import app.bootup.BaseViewModel
import app.usage.util.UsageModeUtils
import app.usage.util.ServiceIdUtils
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.TalreNixByServiceGroupResponse
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.HistogramDataWithServiceGroupDataWithTxBytesPercentage
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.ServiceSummeryResponse
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.UsageMode
import logfactory.LoggerFactory
import app.logging.Logger2
import app.config.ParentalControlRepository
import app.serviceusage.ServiceUsageData
import app.result.ResultData
import app.serviceusage.TalreNixRepository
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.homeautomation.util.HomeAutomationUtils.Status
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.DataUsagePerCategory
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.DateUsagePercentagesPerCategory
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.ServiceCategoryWithColorAndName
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.TalreNixByServiceGroupQueryData
import lazy.LazyHolder

class TalreNixViewModel(val serviceSummeryRepository: ParentalControlRepository) : BaseViewModel(0) {
    /**
     * Replaced on each successful fetchTalreNixByServiceGroup, while a failed fetch leaves the
     * earlier value in place.
     */
    var talreNixData: TalreNixByServiceGroupResponse? = null
    var previousTalreNixData: TalreNixByServiceGroupResponse? = null
    var entryPointServiceId: ServiceIdUtils.EntryPointOfServiceId? = null

    var selectedDate: String? = null
    var txBytesHistogram: HistogramDataWithServiceGroupDataWithTxBytesPercentage? = null

    var pendingFlag: Boolean? = null
    var serviceList: ArrayList<ServiceCategoryWithColorAndName>? = null
    var serviceSummeryResponse: ServiceSummeryResponse? = null

    var cachedItems = ArrayList<Any>()
    val serviceGroups = listOf<Any>()
    val emptyUsageItems = listOf<Any>()


    var barChartData: ArrayList<HistogramDataWithServiceGroupDataWithTxBytesPercentage>? = null
    var dataUsagePerCategory: List<DataUsagePerCategory>? = null
    var usagePercentagesPerCategory: List<DateUsagePercentagesPerCategory>? = null

    /**
     * Declared var because clearViewModeData swaps in a new instance, so observers still attached
     * to the old instance get no later posts.
     */
    var viewModeLiveData: j0_2<ConsumableEvent<ResultData>?>? = j0_2();
    var dayUsageList: ArrayList<Any>? = null;
    var hourUsageList: ArrayList<Any>? = null;
    var selectedHistogram: HistogramDataWithServiceGroupDataWithTxBytesPercentage? = null;
    var usageDetails: ServiceUsageData? = null;


    /**
     * TalreNixFetchLambda posts each of its successes here.
     */
    val serviceDataLiveData: j0_2<ConsumableEvent<ResultData>>? = j0_2();
    val usageEventLiveData = j0_2<Any>();
    /**
     * ServiceDataForDayLambda sends its successes here through notifySuccess.
     */
    val dayDataLiveData = j0_2<Any>();
    val logTag = "TalreNixViewModel"

    /**
     * The getter asks LoggerFactory on every access instead of keeping one logger in a field.
     */
    val logger: Logger2
        get() = LoggerFactory.getLogger(logTag).logger

    /**
     * Fetches the usage by service group for [queryData]. A success is kept in talreNixData and
     * posted on viewModeLiveData (the screen parses it from there); an error is posted as an
     * error event.
     */
    suspend fun fetchTalreNixByServiceGroup(queryData: TalreNixByServiceGroupQueryData) {
        val response = (LazyHolder.instance.value as TalreNixRepository)
            .fetchServiceGroupWithFallback(queryData)
        if (response.isSuccess()) {
            talreNixData = response.data()
            logger.debug("$logTag : getTalreNixByServiceGroup success.data=${response.data()}")
            // postValue hands the event to the main thread, so this suspend function may run on a
            // background dispatcher.
            viewModeLiveData?.postValue(ConsumableEvent(ResultData(Status.SUCCESS, response.data(), null)))
        }
        val error = response.error()
        // Checked apart from isSuccess, so both branches can run for a single response.
        if (error != null) {
            logger.debug("$logTag : getTalreNixByServiceGroup-on failure.data=$error;")
            postErrorEvent(error)
        }
    }

    /**
     * Resets view-mode state only. talreNixData, previousTalreNixData, cachedItems
     * and serviceSummeryResponse are kept.
     */
    fun clearViewModeData() {
        logger.debug("$logTag : clear() - clearing view mode data")
        // Clears the old live data before it is replaced.
        viewModeLiveData?.setValue(null)
        // A fresh live data, so the next view observes it and a later fetch still posts to it.
        viewModeLiveData = j0_2()
        serviceList = null;
        dayUsageList = null;
        hourUsageList = null;
        selectedHistogram = null;
        usageDetails = null;
        pendingFlag = null;
        // This is a property on UsageModeUtils, not state of this view model, so the reset reaches
        // every reader of it.
        UsageModeUtils.usageMode = UsageMode.DEFAULT;
        selectedDate = null;
        entryPointServiceId = null;
        txBytesHistogram = null
        // System.gc only asks the runtime for a collection, and the runtime may ignore the
        // request.
        System.gc()
    }
}
