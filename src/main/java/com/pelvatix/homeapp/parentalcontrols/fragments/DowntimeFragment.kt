package com.pelvatix.homeapp.parentalcontrols.fragments

import android.app.TimePickerDialog
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.accessibility.showMessage
import app.binding2.FragmentBackCallback
import app.dashboard.callbacks.CallbackDispatcher
import app.dashboard.util.CommonUtils
import app.devices2.FunctionObserver
import app.parentalcontrol2.DeviceSettingsViewModel
import app.session2.SessionManager
import app.parentalcontrols.ui.DowntimeActionClickListener
import app.parentalcontrols.ui.DowntimeCallbacks
import app.parentalcontrols.ui.DowntimeClickListener
import app.parentalcontrols.ui.DowntimeFragmentArgs
import app.parentalcontrols.ui.DowntimeTimePickedCallback
import app.parentalcontrols.ui.TimePickedForwarder
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.view.BaseFragment
import app.binding.DowntimeBinding
import com.pelvatix.homeapp.parentalcontrols.DowntimeData
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import com.pelvatix.vz_common_mw_lib.session.models.bootup.TimeZoneMap
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Fragment for creating or editing a Device Group Downtime Schedule.
 *
 * Allows users to set a recurring time window (start and end time) and select active days of the week
 * for the specific device group. Handles both initialization in "create mode" and "edit mode"
 * (loading existing schedule data).
 */
class DowntimeFragment : BaseFragment<DowntimeBinding>() {
    /**
     * Kept as a field so onDestroyView can dismiss a picker that is still showing; each
     * showTimePicker call replaces it with the new dialog.
     */
    var timePickerDialog: TimePickerDialog? = null
    // Navigation arguments (group name and optional existing schedule data).
    val viewModel:DowntimeFragmentArgs by navArgs()

    // Current start time as (hour of day, minute).
    var startTime = Pair(0, 0)

    // Current end time as (hour of day, minute).
    var endTime = Pair(0, 0)

    // Indices of the days of the week.
    private val dayIndices = listOf(
        0,
        1,
        2,
        3,
        4,
        5,
        6
    )

    private val pendingStart: Pair<Int, Int> = Pair(0, 0)

    private val pendingEnd: Pair<Int, Int> = Pair(0, 0)

    // ViewModel holding the state of this screen.
    val parentalControlViewModel: DeviceSettingsViewModel by viewModels()

    /** The days picked in the day selector; none while the view is gone. */
    val selectedDays: List<Int>
        get() = childBinding?.daysSelectionView?.getSelectedDays().orEmpty()
    override fun getBindingInitializer(): (LayoutInflater) -> DowntimeBinding = DowntimeBinding::inflate

    override fun isToolbarVisible(): Boolean {
        return false
    }

    /**
     * Inflates the view binding for the current fragment.
     *
     * @param inflater LayoutInflater used to inflate the layout.
     * @param binding The pre-initialized [DowntimeBinding] instance.
     * @return The root view of the inflated layout or null if binding is null.
     */
    override fun createView(inflater: LayoutInflater, binding: DowntimeBinding?): View? {

        return binding?.root
    }

    /**
     * Called when the view has been attached and the XML bindings are ready.
     * Used here to set the accessibility messages of the heading and subtitle.
     *
     * @param binding The valid instance of [DowntimeBinding].
     */
    override fun onBindingAttached(binding: DowntimeBinding) {
        // The appended " ,heading" becomes part of the spoken text for this label.
        binding.downtimeHeading.showMessage(
            getString(R.string.create_down_time_schedule_label) + " ,heading"
        )
        binding.selectDays.showMessage(getString(R.string.select_days_label))
    }

    /**
     * Main method for binding data, UI components, and setting up listeners.
     * Initializes the schedule data from a JSON string or falls back to the default times.
     *
     * @param binding The valid instance of [DowntimeBinding].
     */
    override fun bindContent(binding: DowntimeBinding) {
        // Attempt to load existing schedule data passed from the navigation arguments (Edit Mode).
        val scheduleJson = viewModel.scheduleData
        // A null scheduleData skips decoding, and any exception while decoding yields null, so bad
        // input falls back to the create-mode branch below instead of crashing.
        val schedule = try {
            scheduleJson?.let {
                // Decoding the JSON string into a DowntimeData object.
                Json.decodeFromString<DowntimeData?>(it)
            }
        } catch (e: Exception) {
            // Malformed schedule data is ignored.
            null
        }
        // If existing schedule is found, apply saved data to the UI
        if (schedule != null) {
            // Restoring selected days
            if (schedule.days.isNotEmpty()) {
                // An empty day list is skipped, so the selector keeps its current selection rather
                // than being set to nothing.
                binding.daysSelectionView.setSelectedDays(schedule.days)
            }

            // Restore start time if valid.
            if (schedule.startTimeHour != -1 && schedule.startTimeMinute != -1) {
                // A -1 in either the hour or the minute marks the start time as unset. Then
                // startTime stays (0, 0) and the text view keeps whatever the layout shows.
                startTime = Pair(schedule.startTimeHour, schedule.startTimeMinute)
                // Show the start time together with the timezone
                binding.startTimeTextView.text =
                    formatTime(schedule.startTimeHour, schedule.startTimeMinute)
            }

            // Restoring end time if valid.
            if (schedule.endTimeHour!= -1 && schedule.endTimeMinute != -1) {
                // Same rule as the start time: -1 in either field leaves endTime at (0, 0) and the
                // end text untouched.
                endTime = Pair(schedule.endTimeHour, schedule.endTimeMinute)
                binding.endTimeTextView.text =
                    formatTime(schedule.endTimeHour, schedule.endTimeMinute)
            }
        } else {
            // Existing schedule not found. Initialize the UI with the currently set start/end times.
            binding.startTimeTextView.text = formatTime(startTime.first, startTime.second)
            // In create mode both times are (0, 0), so each shows as "12:00 AM" followed by the
            // zone name.
            binding.endTimeTextView.text = formatTime(endTime.first, endTime.second)
        }

        withBinding(DowntimeCallbacks(this@DowntimeFragment, 2))

        hideProgress()

        binding.downtimeDescription.text = getString(R.string.create_downtime_schedule_description,
            viewModel.groupName)

        binding.downtimeDescription.showMessage(
            getString(
                R.string.create_downtime_schedule_desc_accessibility
            ) + " " + viewModel.groupName
        )
        // Start Time picker launcher
        binding.startTimeOuterContainer.setOnClickListener(DowntimeClickListener(this@DowntimeFragment, binding, 0))
        // Built from the time text set above, so it must run after the restore step to include the
        // restored time.
        binding.startTimeOuterContainer.showMessage(
            getString(R.string.start_time_accessibility) + " " + binding.startTimeTextView.text
                    + "," + getString(R.string.tap_to_edit_text)
        )

        // End Time picker launcher
        binding.endTimeOuterContainer.setOnClickListener(DowntimeClickListener(this@DowntimeFragment, binding, 1))
        binding.endTimeOuterContainer.showMessage(
            getString(R.string.end_time_accessibility) + " " + binding.endTimeTextView.text
                    + "," + getString(R.string.tap_to_edit_text)
        )
        // Delete schedule button listener
        binding.deleteSchedule.setOnClickListener(DowntimeActionClickListener(this@DowntimeFragment, 0))

        // Save button listener
        binding.saveDowntime.setOnClickListener(DowntimeClickListener(this@DowntimeFragment, binding, 2))


        // Observe ViewModel data.
        parentalControlViewModel.resultData.observe(
            viewLifecycleOwner,
            FunctionObserver(DowntimeCallbacks(this@DowntimeFragment, 0), 19)
        )
        parentalControlViewModel.statusData.observe(
            viewLifecycleOwner,
            FunctionObserver(DowntimeCallbacks(this@DowntimeFragment, 1), 19)
        )

        // Listen for changes of the selected days
        binding.daysSelectionView.callbackDispatcher =
            CallbackDispatcher(13, this@DowntimeFragment)

        // Reflects the days restored above. With no schedule or an empty day list, the
        // delete button starts hidden.
        if(binding.daysSelectionView.getSelectedDays().isNotEmpty()) {
            binding.deleteSchedule.visibility = View.VISIBLE
        } else {
            binding.deleteSchedule.visibility = View.GONE
        }
        // Cancel button listener
        binding.cancelButton.setOnClickListener(DowntimeActionClickListener(this@DowntimeFragment, 1))

        // Back press handling
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            FragmentBackCallback(1, binding, this@DowntimeFragment)

        )
    }

    /**
     * Starts from the current date and time and replaces only the hour and minute. Seconds and
     * date fields keep their current values, so an endTime of (22, 30) gives 22:30 today.
     */
    fun getTimeCalendar(isBegin: Boolean): Calendar {
        // Initialize calendar to current time to retain date fields
        val calendar = Calendar.getInstance()

        // Set calendar to the user's selected time
        val selectedTime: Pair<Int, Int> = if (isBegin) {
            startTime
        } else {
            endTime
        }

        calendar.apply {
            // Set the hour of the day using the first element of the Pair
            set(Calendar.HOUR_OF_DAY, selectedTime.first)

            // Set the minutes using the second element of the Pair
            set(Calendar.MINUTE, selectedTime.second)
        }

        return calendar
    }


    /**
     * The initial hour comes from HOUR_OF_DAY in the range 0–23. The false flag only switches the
     * dialog's display to 12-hour with AM/PM, and the listener still receives the picked time
     * through TimePickedForwarder.
     */
    fun showTimePicker(isBegin: Boolean, listener: DowntimeTimePickedCallback) {
        // Time listener forwarding the picked time to the given callback
        val timeListener = TimePickedForwarder(listener)

        // Create and configure the TimePickerDialog
        timePickerDialog = TimePickerDialog(
            requireContext(),
            R.style.CustomTimePickerDialog,
            timeListener,
            getTimeCalendar(isBegin).get(Calendar.HOUR_OF_DAY), // Initial hour (in 24-hour format)
            getTimeCalendar(isBegin).get(Calendar.MINUTE),
            false // Pass 'false' for 12-hour mode to enable the dialog's AM/PM selector
        )
        timePickerDialog?.show()
    }

    companion object {
        /**
         * Formats the given time of day into a string like "01:35 PM" followed by a space
         * and the app's configured timezone.
         *
         * @param hour The hour of the day.
         * @param minute The minute.
         */
        fun formatTime(hour: Int, minute: Int): String {
            // The zone label comes from the session bootup data. When bootup or its timeZoneMap is
            // null, TimeZoneMap.EST's name is used.
            val bootup = CommonUtils.getBootUp(SessionManager)
            val zone: String? =
                bootup?.timeZoneMap?.zoneName ?: TimeZoneMap.EST.zoneName

            // The calendar uses the device's default zone and only renders hour and minute. The
            // appended zone name is a label, not a conversion. Locale.US keeps "AM"/"PM" in
            // English whatever the device locale; formatTime(13, 35) gives "01:35 PM" plus a space
            // and the zone name.
            val calendar = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minute)
            }

            // 1. Format the time part (hh:mm aaa)
            val timeFormat = SimpleDateFormat("hh:mm aaa", Locale.US)
            val formattedTime = timeFormat.format(calendar.time)

            // 2. Concatenate the formatted time with the timezone string separated by a space
            val concatenated = formattedTime + " " + zone

            return concatenated
        }
    }

    /** Called when the view hierarchy is being removed. Used to dismiss any active time picker dialog. */
    override fun onDestroyView() {
        super.onDestroyView()
       // Dismissing here keeps the dialog from outliving the view it was opened from.
       timePickerDialog?.dismiss()
    }
    override fun getPageState(): Any {
        return parentalControlViewModel
    }
    override fun getScreenName(): VZAnalyticConstants.ScreenName {
        return VZAnalyticConstants.ScreenName.DeviceGroupDownTimeSchedule
    }
}
