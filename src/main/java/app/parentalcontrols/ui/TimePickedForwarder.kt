/*
 * Adapts TimePickerDialog's time-set callback to DowntimeTimePickedCallback, passing hour and
 * minute as its two arguments and ignoring the picker view.
 */
package app.parentalcontrols.ui

import android.app.TimePickerDialog
import android.widget.TimePicker

/** Forwards a picked time to a two-argument handler. */
class TimePickedForwarder(onTimePicked: DowntimeTimePickedCallback) : TimePickerDialog.OnTimeSetListener {
    private val onTimePicked: (Any?, Any?) -> Any? = onTimePicked

    override fun onTimeSet(view: TimePicker, hour: Int, minute: Int) {
        onTimePicked(hour, minute)
    }
}
