/*
 * A bottom sheet that lets the user pick a time of day and writes it straight into the calendar
 * held by ParentalControlViewModel. The picker starts from that calendar's hour and minute; each
 * change resets the calendar to now, applies the new hour and minute, moves it to the next day if
 * that moment has passed, and shows the resulting weekday. Save and cancel both only dismiss, so
 * the calendar already holds the last picked time either way.
 */
package com.pelvatix.homeapp.parentalcontrols.fragments

import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.TimePicker
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.view.RoundedBottomSheetDialogFragment
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.speedtest.SpeedTestDispatchFunction
import java.util.Calendar
import app.parentalcontrol2.ParentalControlViewModel

class TimePickerBottomSheetDialogFragment : RoundedBottomSheetDialogFragment() {
    companion object {
        const val DEFAULT_FLAG = 0
    }
    override fun getLayoutId() =
        R.layout.fragment_time_picker_bottom_sheet_dialog

    /**
     * The model is the one of the screen below this sheet (the navigation host's first fragment),
     * so calendar here is the instance that screen stored before it opened this sheet.
     */
    val viewModel: ParentalControlViewModel by viewModels({ SpeedTestDispatchFunction(6, this)() as Fragment })


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dayTextView = view.findViewById<TextView>(R.id.dayTextView)!!
        val timePicker = view.findViewById<TimePicker>(R.id.timePicker)!!
        val saveButton = view.findViewById<Button>(R.id.saveButton)!!
        val cancelButton = view.findViewById<TextView>(R.id.cancelButton)!!
        // Records whether the latest pick rolled over to the next day; only the change listener
        // reads or writes it.
        var dayFlag = false
        saveButton.setOnClickListener { dismiss() }
        cancelButton.setOnClickListener { dismiss() }

        val calendar = viewModel.calendar

        timePicker.setIs24HourView(false)
        // HOUR_OF_DAY runs 0 to 23, which the picker shows as a 12-hour time with AM or PM because
        // of the line above.
        timePicker.hour = calendar[Calendar.HOUR_OF_DAY]
        timePicker.minute = calendar[Calendar.MINUTE]
        timePicker.setOnTimeChangedListener { _, hourOfDay, minute ->
            val now = Calendar.getInstance()
            // Starting from now makes the date today and keeps the current seconds and
            // milliseconds; only hour and minute are replaced.
            calendar.timeInMillis = now.timeInMillis
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
            calendar.set(Calendar.MINUTE, minute)
            // A time that has already passed today refers to the next day
            dayFlag = calendar.before(now)
            if (dayFlag) {
                calendar.add(Calendar.DAY_OF_MONTH, 1)
            }
            // Only the weekday is shown, such as "Tuesday", and the text is set only after the
            // first time change, not when the sheet opens.
            dayTextView.text = DateUtils.formatDateTime(
                requireContext(),
                calendar.timeInMillis,
                DateUtils.FORMAT_SHOW_WEEKDAY
            )
        }
    }
}
