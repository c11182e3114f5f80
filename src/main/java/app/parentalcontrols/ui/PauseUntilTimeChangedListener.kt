/*
 * Keeps a pause-until Calendar and its label in step with a time picker. Each change sets the hour
 * and minute, and a time already past moves the calendar to tomorrow. The shared flag records
 * whether a day was added, so the next change can take that day back first; the Calendar is
 * changed in place.
 */
package app.parentalcontrols.ui

import android.widget.TextView
import android.widget.TimePicker

import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.parentalcontrols.fragments.TimePickerBottomSheetDialogFragment

import java.util.Calendar

import kotlin.jvm.internal.Ref

class PauseUntilTimeChangedListener(private val calendar: Calendar, private val dayIncremented: Ref.BooleanRef, private val textView: TextView, private val fragment: TimePickerBottomSheetDialogFragment) : TimePicker.OnTimeChangedListener {
    override fun onTimeChanged(view: TimePicker, hourOfDay: Int, minute: Int) {
        // Fields 11, 12 and 5 are Calendar.HOUR_OF_DAY, Calendar.MINUTE and Calendar.DATE.
        calendar.set(11, hourOfDay)
        calendar.set(12, minute)
        if (dayIncremented.element) {
            // Compare the picked time against today, so a day added by an earlier pick is taken back first.
            calendar.add(5, -1)
            dayIncremented.element = false
        }
        val selectedTimeMillis = calendar.getTimeInMillis()
        val currentTimeMillis = System.currentTimeMillis()
        if (selectedTimeMillis >= currentTimeMillis) {
            val wasIncremented = dayIncremented.element
            if (wasIncremented) {
                calendar.add(5, -1)
                dayIncremented.element = false
            }
            textView.setText(
                fragment.getString(R.string.pause_until_text) + " " +
                        fragment.getString(R.string.unpause_today)
            )
        } else {
            // At 18:00, picking 07:30 lands in the past, so the date moves to tomorrow and the
            // flag is set; picking 20:00 next first removes that day, then stays on today.
            calendar.add(5, 1)
            dayIncremented.element = true
            textView.setText(
                fragment.getString(R.string.pause_until_text) + " " +
                        fragment.getString(R.string.unpause_tomorrow)
            )
        }
    }
}
