/*
 * Shows an activity-history screen for one room over a month, week, day or hour, and lets the user
 * step that period back and forth. bindContent reads the navigation arguments and fixes the
 * starting moment, either now in the home's zone or an event time passed in. It then fills the
 * period picker and asks the base class to load history. Two cursors are kept side by side:
 * selectedDate, a LocalDate used for month, week and day loads, and selectedDateTimeCalendar, a
 * Calendar used for hour loads and period keys. shiftDate moves both together, except in hour
 * mode. Observers registered in bindContent send view-model LiveData results to base-class
 * handlers.
 */
package com.pelvatix.homeapp.altaza.activitydashboard.view.fragment

import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import awareness.DeviceEvent
import app.altaza.AltaZaCalendarViewModel
import com.google.android.gms.internal.mlkit_vision_barcode.x9_2
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.ScreenName
import app.altaza.callbacks.HistoryCalendarDayFragmentBase
import app.altaza.callbacks.HistoryFragmentArgs
import app.altaza.callbacks.PeriodSpinnerListener
import app.binding.HistoryBinding as FragmentActivityDashboardHistoryBinding
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Calendar
import java.util.TimeZone
import kotlin.jvm.internal.Ref

class HistoryCalenderDayViewFragment : HistoryCalendarDayFragmentBase<FragmentActivityDashboardHistoryBinding>(),
    GestureDetector.OnGestureListener {

    private val args: HistoryFragmentArgs by navArgs()
    val viewModel: AltaZaCalendarViewModel by viewModels()
    /**
     * Must match one of viewTypes exactly; shiftDate and loadActivityForSelectedPeriod treat any
     * other text as Month, and getCurrentPeriodKey gives it a year-month key.
     */
    var period = "Month"
    val viewTypes = arrayOf("Month", "Week", "Day", "Hour")
    /**
     * Stays as the default when the navigation arguments carry a null or empty room name.
     */
    var roomName = "All Rooms"
    var timeFrame = ""

    /**
     * Assigned only by configureDateAndTime; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedDate: LocalDate
    var selectedDateTimeCalendar: Calendar = Calendar.getInstance()
    private val currentDateTimeCalendar: Calendar = Calendar.getInstance()

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * The deep link that opens this screen on [roomName]; [isFromNotifications] ("true" or
         * "false") and [timeInMillis] (empty for now) become its arguments.
         */
        fun createDeepLinkUri(roomName: String, isFromNotifications: String, timeInMillis: String): android.net.Uri =
            android.net.Uri.parse(
                "vzhome://ha_history?roomName=" + android.net.Uri.encode(roomName) +
                    "&isFromNotifications=" + isFromNotifications +
                    "&timeInMillis=" + android.net.Uri.encode(timeInMillis)
            )
    }

    val TAG = HistoryCalenderDayViewFragment::class.java.simpleName
    val DIRECTION_BACK = "back"
    val DIRECTION_FRONT = "front"
    /**
     * Set from the navigation arguments in bindContent; an empty value means no event time was
     * passed.
     */
    var timeFromArgs = ""
    var isFromNotifications: Boolean = false
    override fun getScreenName(): ScreenName {
        return ScreenName.AltaZaHistoryActivity
    }

    /**
     * Any direction other than DIRECTION_BACK moves forward. For month, week and day, the
     * LocalDate and the Calendar move by the same unit. For example, Month back from 31 March
     * gives 29 February in a leap year, because both LocalDate.minusMonths and Calendar.add clamp
     * to the month's last day.
     */
    fun shiftDate(direction: String) {
        when (period) {
            "Month" -> {
                if (direction == DIRECTION_BACK) {
                    selectedDate = selectedDate.minusMonths(1)
                    selectedDateTimeCalendar.add(Calendar.MONTH, -1)
                } else {
                    selectedDate = selectedDate.plusMonths(1)
                    selectedDateTimeCalendar.add(Calendar.MONTH, 1)
                }
            }

            "Week" -> {
                if (direction == DIRECTION_BACK) {
                    selectedDate = selectedDate.minusWeeks(1)
                    selectedDateTimeCalendar.add(Calendar.WEEK_OF_YEAR, -1)
                } else {
                    selectedDate = selectedDate.plusWeeks(1)
                    selectedDateTimeCalendar.add(Calendar.WEEK_OF_YEAR, 1)
                }
            }

            "Day" -> {
                if (direction == DIRECTION_BACK) {
                    selectedDate = selectedDate.minusDays(1)
                    selectedDateTimeCalendar.add(Calendar.DAY_OF_YEAR, -1)
                } else {
                    selectedDate = selectedDate.plusDays(1)
                    selectedDateTimeCalendar.add(Calendar.DAY_OF_YEAR, 1)
                }
            }

            "Hour" -> {
                // rebuild the calendar in the home's time zone before shifting the hour
                if (direction == DIRECTION_BACK) {
                    val calendar = selectedDateTimeCalendar
                    val timeZoneId = viewModel.getTimeZoneMap()?.timeZoneId.toString()
                    val zoneId = viewModel.zoneId
                    val timeZone = TimeZone.getTimeZone(timeZoneId)
                    val currentTime = ZonedDateTime.now(ZoneId.of(zoneId.id))
                    // The new Calendar takes the zone named by the time-zone map and then receives
                    // the old calendar's instant, so the hour is subtracted in that zone;
                    // selectedDate is left unchanged in hour mode.
                    selectedDateTimeCalendar = Calendar.getInstance(timeZone).apply {
                        timeInMillis = currentTime.toEpochSecond() * 1000
                        timeInMillis = calendar.timeInMillis
                        add(Calendar.HOUR_OF_DAY, -1)
                    }
                } else {
                    val calendar = selectedDateTimeCalendar
                    val timeZoneId = viewModel.getTimeZoneMap()?.timeZoneId.toString()
                    val zoneId = viewModel.zoneId
                    val timeZone = TimeZone.getTimeZone(timeZoneId)
                    val currentTime = ZonedDateTime.now(ZoneId.of(zoneId.id))
                    // Same as the backward branch but adds an hour; for example, 23:00 moves to
                    // 00:00 of the next day in that zone, while selectedDate still stays where it
                    // was.
                    selectedDateTimeCalendar = Calendar.getInstance(timeZone).apply {
                        timeInMillis = currentTime.toEpochSecond() * 1000
                        timeInMillis = calendar.timeInMillis
                        add(Calendar.HOUR_OF_DAY, 1)
                    }
                }
            }

            else -> {
                if (direction == DIRECTION_BACK) {
                    selectedDate = selectedDate.minusMonths(1)
                    selectedDateTimeCalendar.add(Calendar.MONTH, -1)
                } else {
                    selectedDate = selectedDate.plusMonths(1)
                    selectedDateTimeCalendar.add(Calendar.MONTH, 1)
                }
            }
        }
    }

    /**
     * Returns the current period key based on the selected period.
     */
    private fun getCurrentPeriodKey(): String {
        // Calendar.MONTH is zero-based, so March gives "2"; for Hour the key joins day of year and
        // hour, so 14 February at 13:00 gives "45-13". Only the fallback key carries a year, so
        // the same month in two different years gives the same Month key.
        return when (period) {
            "Month" -> selectedDateTimeCalendar.get(Calendar.MONTH).toString()
            "Week" -> selectedDateTimeCalendar.get(Calendar.WEEK_OF_YEAR).toString()
            "Day" -> selectedDateTimeCalendar.get(Calendar.DAY_OF_YEAR).toString()
            "Hour" -> "${selectedDateTimeCalendar.get(Calendar.DAY_OF_YEAR)}-${
                selectedDateTimeCalendar.get(
                    Calendar.HOUR_OF_DAY
                )
            }"

            else -> "${selectedDateTimeCalendar.get(Calendar.YEAR)}-${selectedDateTimeCalendar.get(Calendar.MONTH)}"
        }
    }

    override fun getPageState(): Any {
        return viewModel
    }


    fun configureDateAndTime() {
        // get the date time from the view model in case we arrive from the notfications
        logger.error("** configureDateAndTimeForCurrentSelection() **")
        // An empty timeFromArgs means no event time was given, so the screen opens on the current
        // moment in the home's zone.
        if (timeFromArgs.isEmpty()) {
            selectedDateTimeCalendar =
                x9_2.a(viewModel.getTimeZoneMap()?.timeZoneId, viewModel.zoneId)

            // set calendar based off the home's time zone
            val calendar = x9_2.a(viewModel.getTimeZoneMap()?.timeZoneId, viewModel.zoneId)
            selectedDate = LocalDate.now(viewModel.zoneId)

            val currentDate = LocalDate.now(viewModel.zoneId)
        } else {
            // Text that is not a whole number makes toLong throw NumberFormatException here.
            var eventTimeInMillis = timeFromArgs.toLong()
            if (isFromNotifications) {
                // Notification times below 10^12 are taken as seconds, so 1700000000 becomes
                // 1700000000000 ms; times that did not come from a notification are always used as
                // milliseconds.
                eventTimeInMillis = if (eventTimeInMillis < 1000000000000L) {
                    timeFromArgs.toLong() * 1000
                } else {
                    timeFromArgs.toLong()
                }
            }

            // if not from notifications timeFromArgs is set to eventTime  and can use the same timezone
            selectedDateTimeCalendar = Calendar.getInstance(TimeZone.getTimeZone(viewModel.getTimeZoneMap()?.timeZoneId))
            selectedDateTimeCalendar.setTimeInMillis(eventTimeInMillis)

            val calendar = Calendar.getInstance(TimeZone.getTimeZone(viewModel.getTimeZoneMap()?.timeZoneId))
            calendar.timeInMillis = eventTimeInMillis
            // selectedDate is the event's calendar date in the zone named by the time-zone map,
            // read from selectedDateTimeCalendar with its zero-based month shifted by one.
            selectedDate = LocalDate.of(
                selectedDateTimeCalendar.get(Calendar.YEAR),
                selectedDateTimeCalendar.get(Calendar.MONTH) + 1, // Calendar.MONTH is zero-indexed
                selectedDateTimeCalendar.get(Calendar.DAY_OF_MONTH)
            )

            val eventDate = LocalDate.of(
                selectedDateTimeCalendar.get(Calendar.YEAR),
                selectedDateTimeCalendar.get(Calendar.MONTH) + 1, // Calendar.MONTH is zero-indexed
                selectedDateTimeCalendar.get(Calendar.DAY_OF_MONTH)
            )
        }

        logger.error("** configureDateAndTimeForCurrentSelection(): selectedDate: ${selectedDate.dayOfWeek} : timeInArgs: ${selectedDateTimeCalendar.timeInMillis} **")

        // Both requests run whichever branch was taken, once the date and calendar are fixed.
        viewModel.loadEnableDevices()
        viewModel.fetchNotificationStatus()
    }

    /**
     * Requests the activity of the selected room for the selected period.
     */
    fun loadActivityForSelectedPeriod() {
        // Hour is the only period loaded from the Calendar because it needs the time of day; Day
        // uses loadSchedules, Week uses loadWeekActivity, and Month and any unknown period use
        // loadDayActivity.
        when (period) {
            "Day" -> viewModel.loadSchedules(selectedDate, roomName)
            "Hour" -> viewModel.loadLiveActivity(selectedDateTimeCalendar, roomName)
            "Week" -> viewModel.loadWeekActivity(selectedDate, roomName)
            "Month" -> viewModel.loadDayActivity(selectedDate, roomName)
            else -> viewModel.loadDayActivity(selectedDate, roomName)
        }
    }

    override fun bindContent(binding: FragmentActivityDashboardHistoryBinding) {

        showProgress(null)

        // Setup lifecycle observers
        viewModel.activity.observe(viewLifecycleOwner, stateObserver)
        viewModel.schedule.observe(viewLifecycleOwner, loadingObserver)
        viewModel.devices.observe(viewLifecycleOwner, roomObserver)
        viewModel.status.observe(viewLifecycleOwner, dateTimeObserver)
        viewModel.motion.observe(viewLifecycleOwner, errorObserver)

        // period and timeFrame both come from args.timeFrame.
        period = args.timeFrame
        if (args.roomName?.isNotEmpty() == true) {
            roomName = args.roomName.toString()
        }
        timeFrame = args.timeFrame

        // set these on launch based off data in bundle
        isFromNotifications = args.isFromNotifications
        timeFromArgs = args.timeInMillis

        // Must run after timeFromArgs and isFromNotifications are set, because it picks between
        // now and the event time from them.
        configureDateAndTime()

        // The period picker lists viewTypes; its first reported selection (the one set here) is skipped.
        binding.timeSpinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, viewTypes)
        // A timeFrame not found in viewTypes gives index -1, which is coerced to 0, so the picker
        // then shows Month.
        binding.timeSpinner.setSelection(viewTypes.indexOf(period).coerceAtLeast(0))
        binding.timeSpinner.onItemSelectedListener = PeriodSpinnerListener(this, Ref.BooleanRef().apply { element = true })

        logger.error("** $TAG : checkForHANotificationClickEvent() : timeFromArgs: $timeFromArgs :selectedRoom: $roomName : isFromNotifications: $isFromNotifications : motionReceivedTime: $timeFrame **")

        // Load initial data
        withBinding {
            // Runs last, after the room, period and dates are fixed.
            loadHistory(TAG)
        }
    }

    private val bindingFactory: (LayoutInflater) -> FragmentActivityDashboardHistoryBinding =
        FragmentActivityDashboardHistoryBinding::inflate

    override fun getBindingInitializer(): (LayoutInflater) -> FragmentActivityDashboardHistoryBinding {
        return bindingFactory
    }

    override fun createView(inflater: LayoutInflater, binding: FragmentActivityDashboardHistoryBinding?): View? {
        // Returns null when no binding is given; otherwise it returns the top of the hierarchy the
        // binding's root belongs to, which is the root itself while it is still detached.
        return binding?.root?.rootView
    }

    override fun isToolbarVisible(): Boolean {
        return false
    }

    override fun onDown(e: MotionEvent): Boolean {
        return false
    }

    /**
     * Flings are reported as consumed, while down, scroll and single tap return false, and long
     * press and show press do nothing.
     */
    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return true
    }

    override fun onLongPress(e: MotionEvent) {
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return false
    }

    override fun onShowPress(e: MotionEvent) {
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }


    var lastSelection = ""
    private val dateTimeObserver =
        Observer<Any?> { status -> handleStatus(status, TAG) }
    private val roomObserver = Observer<Any?> { status -> handleRooms(status, TAG) }
    private val stateObserver = Observer<Any?> { status -> handleActivity(status, TAG) }
    private val loadingObserver = Observer<Any?> { status -> handleSchedule(status, TAG) }
    private val errorObserver = Observer<Any?> { status -> handleError(status, TAG) }
    val eventQueue = arrayListOf<Any>()

    fun setLoading(isLoading: Boolean) {
        withBinding { val binding = this
            binding.historyProgressBar.isVisible = isLoading
        }
    }

    override fun onStop() {
        withBinding { val binding = this
            // Hides the progress bar on stop so it is not still showing when the screen comes
            // back.
            binding.historyProgressBar.isVisible = false
        }
        super.onStop()
    }


}
