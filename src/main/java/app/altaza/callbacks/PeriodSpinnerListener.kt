/*
 * Period-spinner listener for the history screen. It shares the skip flag with the room listener,
 * so one selection is swallowed while the flag is set. Otherwise it looks up the period label at
 * the chosen position, stores it on the fragment and loads matching data for the selected date and
 * room. Storing the period lets later room changes reload the same kind of data.
 */
package app.altaza.callbacks

import android.view.View
import android.widget.AdapterView
import com.pelvatix.homeapp.altaza.activitydashboard.view.fragment.HistoryCalenderDayViewFragment
import kotlin.jvm.internal.Ref

class PeriodSpinnerListener(
  private val fragment: HistoryCalenderDayViewFragment,
  private val skipSelection: Ref.BooleanRef
) :
  AdapterView.OnItemSelectedListener {
  override fun onItemSelected(parent: AdapterView<*>,
                              view: View?,
                              position: Int,
                              id: Long) {
    // Loading is turned off even when the selection is skipped.
    fragment.setLoading(false)
    if (!skipSelection.element) {
      fragment.configureDateAndTime()
      fragment.eventQueue.clear()
      // A position outside viewTypes throws IndexOutOfBoundsException.
      val selectedPeriod = fragment.viewTypes[position]
      // An unrecognized label leaves the period unchanged and loads nothing after the queue was
      // cleared.
      when (selectedPeriod) {
        "Day" -> {
          fragment.period = "Day"
          fragment.viewModel.loadSchedules(fragment.selectedDate, fragment.roomName)
        }

        "Hour" -> {
          fragment.period = "Hour"
          fragment.viewModel.loadLiveActivity(fragment.selectedDateTimeCalendar, fragment.roomName)
        }

        "Week" -> {
          fragment.period = "Week"
          fragment.viewModel.loadWeekActivity(fragment.selectedDate, fragment.roomName)
        }

        "Month" -> {
          fragment.period = "Month"
          fragment.viewModel.loadDayActivity(fragment.selectedDate, fragment.roomName)
        }
      }
    }
    else {
      skipSelection.element = false
    }
  }

  override fun onNothingSelected(parent: AdapterView<*>?) {
  }
}
