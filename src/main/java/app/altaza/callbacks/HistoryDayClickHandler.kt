package app.altaza.callbacks

import android.view.View
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.google.android.gms.internal.mlkit_vision_barcode.x9_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.altaza.activitydashboard.view.fragment.HistoryCalenderDayViewFragment
import com.pelvatix.vz_crsp_sdk_lib.model.HAResumableEventType

/**
 * One listener covers four buttons, picked by kind. 0 opens the silence-notifications screen, 1
 * resumes motion-detected events, 2 steps one period back, and any other value steps forward.
 */
class HistoryDayClickHandler(private val fragment: HistoryCalenderDayViewFragment, private val kind: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                ea_2.L(fragment, R.id.silenceNotificationsFragment, null, null, 6)
            }

            1 -> {
                fragment.logger.e("** ${fragment.TAG}: Resuming silenced notifications **")
                fragment.viewModel.resumeEvent(HAResumableEventType.MOTION_DETECTED)
            }

            2 -> {
                // The flag is reset before the period changes, so a response for the previous
                // period does not count for the new one.
                fragment.isDataResponseRcvd = false
                println("** onTimeBackBtnClicked() ")

                fragment.shiftDate(fragment.DIRECTION_BACK)
                // The key is read after shiftDate, so it names the period just moved to. Reading
                // it earlier would look up the old period.
                val key = fragment.currentPeriodKey
                fragment.logger.e("** BACK: key: ${key}")

                // Find the chart data
                val chartData = fragment.eventQueue.find { it.barChartPagerId == key }
                // A cached entry lets the bars be rebuilt from its stored history with no network
                // call. Only a miss falls through to a fetch.
                if (chartData != null) {
                    fragment.logger.e("** BACK: Found a key: ${chartData.barChartPagerId}")
                    // Got the data to redraw the chart, calculate the bar chart data value
                    val hourlyBarValueList =
                        x9_2.e(
                            chartData.historyData, fragment.selectedFilter,
                            fragment.selectedDateTimeCalendar,
                            fragment.selectedDate,
                            fragment.viewModel.timeZoneMap?.timeZoneId,
                            fragment.viewModel.zoneId
                        )
                    // Update the bar chart data value
                    fragment.withBinding { fragment.binding.barChart.setBarValues(hourlyBarValueList) }

                    // Show the corresponding chart data
                    fragment.withBinding { fragment.showChartForPagerId(chartData) }

                } else {

                    // Nothing cached for this period: fetch the data for the selection
                    fragment.withBinding {
                        fragment.showChartForDate()
                    }
                    // The chart is switched to the selected date first, then the data for it is
                    // requested.
                    fragment.fetchDataForSelection()
                }
            }
            else -> {
                // Every kind other than 0, 1 and 2 ends up here, so unexpected values also step
                // forward.
                fragment.isDataResponseRcvd = false
                fragment.logger.e("** onTimeFrontBtnClicked()   ")

                fragment.shiftDate(fragment.DIRECTION_FRONT)
                // This mirrors the back branch. The key must be read after the shift so it matches
                // the new period.
                val key = fragment.currentPeriodKey
                fragment.logger.e("** FRONT: key: ${key}")


                // Find the chart data
                val chartData = fragment.eventQueue.find { it.barChartPagerId == key }
                if (chartData != null) {
                    fragment.logger.e("** FRONT: Found a key: ${chartData.barChartPagerId}")
                    // Got the data to redraw the chart, calculate the bar chart data value
                    val hourlyBarValueList =
                        x9_2.e(
                            chartData.historyData, fragment.selectedFilter,
                            fragment.selectedDateTimeCalendar,
                            fragment.selectedDate,
                            fragment.viewModel.timeZoneMap?.timeZoneId,
                            fragment.viewModel.zoneId
                        )
                    // Update the bar chart data value
                    fragment.withBinding { fragment.binding.barChart.setBarValues(hourlyBarValueList) }

                    // Show the corresponding chart data
                    fragment.withBinding { fragment.showChartForPagerId(chartData) }

                } else {

                    // Nothing cached for this period: fetch the data for the selection
                    fragment.withBinding {
                        fragment.showChartForDate()
                    }

                    fragment.fetchDataForSelection()
                }


            }
        }
    }

}
