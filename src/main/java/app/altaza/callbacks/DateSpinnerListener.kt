/*
 * Room-spinner listener for the history screen. It shares a skip flag with the period listener:
 * while the flag is set, one selection is swallowed and the flag is cleared. Otherwise it resets
 * date and time, stores the chosen room and clears queued events. It then reloads data for the
 * fragment's current period.
 */
package app.altaza.callbacks

import android.view.View
import android.widget.AdapterView
import com.pelvatix.homeapp.altaza.activitydashboard.view.fragment.HistoryCalenderDayViewFragment
import kotlin.jvm.internal.Ref

class DateSpinnerListener(
  private val fragment: HistoryCalenderDayViewFragment,
  private val skipSelection: Ref.BooleanRef,
  private val values: List<String>
) :
  AdapterView.OnItemSelectedListener {
  override fun onItemSelected(parent: AdapterView<*>,
                              view: View?,
                              position: Int,
                              id: Long) {
    // Loading is turned off on every callback, including a skipped one.
    fragment.setLoading(false)
    if (!skipSelection.element) {
      fragment.configureDateAndTime()
      // A position outside values throws IndexOutOfBoundsException.
      fragment.roomName = values[position]
      fragment.eventQueue.clear()
      // Any period other than these four loads nothing, although the queue has already been
      // cleared.
      when (fragment.period) {
        "Day" ->  fragment.viewModel.loadSchedules(fragment.selectedDate, fragment.roomName)
        "Hour" ->  fragment.viewModel.loadLiveActivity(fragment.selectedDateTimeCalendar, fragment.roomName)
        "Week" ->  fragment.viewModel.loadWeekActivity(fragment.selectedDate, fragment.roomName)
        "Month" ->  fragment.viewModel.loadDayActivity(fragment.selectedDate, fragment.roomName)
      }
    }
    else {
      skipSelection.element = false
    }
  }

  override fun onNothingSelected(parent: AdapterView<*>?) {

  }
}
