package app.talrenix.ui

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.BarChart
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.servicesummery.TalreNixFragment
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.TalreNixByServiceGroupQueryData
import talrenix.ServiceDataForDayLambda
import app.devices2.FunctionObserver
import app.usage.model.DataUsageTab

/**
 * Observes the selected day's usage data for the given chart and lists, then
 * requests hourly data for [deviceMac]
 * (`(BarChart, String, RecyclerView ×2, DataUsageTab, TextView)` → Unit).
 */
internal class TalreNixChartBinder(
    private val fragment: TalreNixFragment
) : (BarChart, String?, RecyclerView, RecyclerView, DataUsageTab, TextView) -> Unit {

    override fun invoke(
        barChart: BarChart,
        deviceMac: String?,
        allCategoryRecyclerView: RecyclerView,
        dataUsagePerCategoryRecyclerView: RecyclerView,
        dataUsageTab: DataUsageTab,
        txtAvg: TextView
    ) {
        // Progress is shown before the request below is launched.
        fragment.showProgress(null)
        // A bound item again replaces the observer of its earlier bind instead of adding one.
        fragment.viewModel.dayDataLiveData.removeObservers(fragment.viewLifecycleOwner)
        fragment.viewModel.dayDataLiveData.e(
            fragment.viewLifecycleOwner,
            FunctionObserver(
                Config2(
                    txtAvg,
                    barChart,
                    fragment,
                    allCategoryRecyclerView,
                    dataUsageTab,
                    dataUsagePerCategoryRecyclerView
                ),
                22
            )
        )
        val viewModel = fragment.viewModel
        // The granularity is always "hourly"; a null deviceMac is passed through unchanged.
        val data = TalreNixByServiceGroupQueryData(
            "hourly",
            24,
            0,
            deviceMac,
            8
        )
        // This logs at debug level with the view model's tag before the request is launched.
        viewModel.logger.debug("${viewModel.tag} : getServiceDataForSelectedDay progress")
        // This runs after the observer above is registered, so the fetched day data goes to that
        // observer.
        CommonUtils.launch(viewModel, ServiceDataForDayLambda(viewModel, data, null))
    }
}
