/*
 * Fills the history chart once a GetActivityHistory result is ready. It hides progress, wraps the
 * first history entry with the fragment's selected date, calendar and current period key into a
 * HistoryBarChartPagerItem, and queues the item on eventQueue. It then builds chart parameters
 * through x9_2.e and passes them to the fragment's withBinding, followed by a HistoryChartBinding
 * for the item. The two kinds differ only in that kind 0 also records the current period key as
 * lastSelection.
 */
package app.altaza.callbacks

import app.actions.UiActionFunction
import app.binding.HistoryBinding
import app.model.HistoryBarChartPagerItem
import com.google.android.gms.internal.mlkit_vision_barcode.x9_2
import com.pelvatix.homeapp.altaza.activitydashboard.view.fragment.HistoryCalenderDayViewFragment
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.GetActivityHistory

class HistoryDataAction(
    private val fragment: HistoryCalenderDayViewFragment,
    private val history: GetActivityHistory,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        when (kind) {
            0 -> {
                val binding = data as HistoryBinding
                fragment.hideProgress()
                // Only the first element is used. The caller has already checked historyList for
                // null, but an empty list makes first() throw NoSuchElementException.
                val historyData = history.historyList!!.first()
                val item = HistoryBarChartPagerItem(
                    fragment.selectedDate,
                    fragment.selectedDateTimeCalendar,
                    historyData,
                    fragment.currentPeriodKey
                )
                fragment.lastSelection = fragment.currentPeriodKey
                fragment.eventQueue.add(item)
                val params = x9_2.e(
                    historyData,
                    fragment.periodType,
                    fragment.selectedDateTimeCalendar,
                    fragment.selectedDate,
                    fragment.viewModel.getTimeZoneMap()?.getZoneId(),
                    fragment.viewModel.chartOptions,
                )
                // A UiActionFunction with code 19 carries the built parameters, and it is given to
                // withBinding before the HistoryChartBinding for the same item.
                fragment.withBinding(UiActionFunction(19, fragment, params))
                fragment.withBinding(HistoryChartBinding(fragment, item, 0))
            }
            else -> {
                val binding = data as HistoryBinding
                fragment.hideProgress()
                val historyData = history.historyList!!.first()
                val item = HistoryBarChartPagerItem(
                    fragment.selectedDate,
                    fragment.selectedDateTimeCalendar,
                    historyData,
                    fragment.currentPeriodKey
                )
                fragment.eventQueue.add(item)
                val params = x9_2.e(
                    historyData,
                    fragment.periodType,
                    fragment.selectedDateTimeCalendar,
                    fragment.selectedDate,
                    fragment.viewModel.getTimeZoneMap()?.getZoneId(),
                    fragment.viewModel.chartOptions,
                )
                fragment.withBinding(UiActionFunction(19, fragment, params))
                fragment.withBinding(HistoryChartBinding(fragment, item, 0))
            }
        }
    }
}
