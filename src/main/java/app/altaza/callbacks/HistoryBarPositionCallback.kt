/*
 * Bar-tap callback for the history chart. It packs the fragment, the tapped bar's data, the chart
 * from the binding and the chart rectangle into ActionLambda2 with selector 1, then runs it
 * through the fragment's withBinding.
 */
package app.altaza.callbacks

import android.graphics.Rect
import android.view.View
import app.binding.HistoryBinding
import chartdata.HABarDataItem
import com.pelvatix.homeapp.altaza.activitydashboard.view.fragment.HistoryCalenderDayViewFragment

class HistoryBarPositionCallback(
    private val fragment: HistoryCalenderDayViewFragment,
    private val binding: HistoryBinding
) : (View, Rect, HABarDataItem) -> Unit {
    override fun invoke(view: View, chartRect: Rect, barData: HABarDataItem) {
        fragment.withBinding(ActionLambda2(1, fragment, barData, binding.haHistoryChart, chartRect))
    }
}
