/*
 * Fills the history chart header for one pager page of HistoryCalenderDayViewFragment: the date
 * title, the sub-heading, the forward-button state and the timezone label. The mode number picks
 * the work. Mode 0 reads the fragment's timeRange and hands the fragment a new instance with mode
 * 1 (month), 2 (week) or 3 (day, handled by the else branch), or hands it a BindingActionLambda
 * for hours. The other modes read pagerItem.historyData.levels and write into the binding they
 * receive. Each view treats the page as current when fragment.lastSelection equals this page's
 * barChartPagerId, which locks the forward button and selects the current-period strings.
 */
package app.altaza.callbacks

import app.binding.HistoryBinding
import app.dashboard.callbacks.BindingActionLambda
import app.model.HistoryBarChartPagerItem
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.google.android.gms.internal.mlkit_vision_barcode.x9_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.altaza.activitydashboard.view.fragment.HistoryCalenderDayViewFragment
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.TimeZone

/**
 * mode is not validated: any value other than 0, 1 or 2 renders the day view, which is why mode 0
 * passes 3 for "Day".
 */
class HistoryChartBinding(
    val fragment: HistoryCalenderDayViewFragment,
    val pagerItem: HistoryBarChartPagerItem,
    val mode: Int
) : (HistoryBinding) -> Unit {

    /**
     * In mode 0 the received binding is never touched; rendering happens only in the instance
     * passed to fragment.withBinding.
     */
    override fun invoke(binding: HistoryBinding) {
        when (mode) {
            0 -> {
                fragment.logger.error("** populateUIOnLoad() : historyBarChartPagerItem = ${pagerItem.barChartPagerId} ")
                // timeRange is matched as exact text; only "Hour" builds a different callback type
                // instead of another HistoryChartBinding.
                when (fragment.timeRange) {
                    "Day" -> {
                        fragment.withBinding(HistoryChartBinding(fragment, pagerItem, 3))
                    }

                    "Week" -> {
                        fragment.withBinding(HistoryChartBinding(fragment, pagerItem, 2))
                    }

                    "Month" -> {
                        fragment.withBinding(HistoryChartBinding(fragment, pagerItem, 1))
                    }

                    "Hour" -> {
                        // selectedHour is only logged; the hour chart itself is built by
                        // BindingActionLambda with mode 7 from the same levels.
                        val selectedHour =
                            fragment.selectedDateTimeCalendar.get(Calendar.HOUR_OF_DAY)
                        fragment.logger.error("** configureHourBarChart(): selectedDateTime: $selectedHour **")

                        val historyBars = pagerItem.historyData.levels
                        fragment.withBinding(BindingActionLambda(fragment, historyBars, pagerItem, 7))
                    }

                    else -> {
                        // An unrecognised timeRange moves selectedDate back one month before the
                        // month view renders, so each such call shifts the date again; minusMonths
                        // clamps to the shorter month's last day when needed.
                        fragment.selectedDate = fragment.selectedDate.minusMonths(1)
                        fragment.withBinding(HistoryChartBinding(fragment, pagerItem, 1))
                    }
                }
            }

            1 -> {
                ea_2.T(binding.tvDateTitle)
                // The title and the accessibility announcement both use the "MMMM yyyy" pattern,
                // which gives the full month name and four-digit year in the default locale.
                binding.tvDateTitle.text =
                    fragment.selectedDate.format(
                        DateTimeFormatter.ofPattern(
                            "MMMM yyyy"
                        )
                    )
                binding.tvDateTitle.announceForAccessibility(
                    fragment.selectedDate.format(
                        DateTimeFormatter.ofPattern(
                            "MMMM yyyy"
                        )
                    )
                )
                fragment.setLoading(true)

                val historyBars = pagerItem.historyData.levels
                // Null levels compare as 0 here, but a null element can still be returned; a null
                // maximum, from an empty or all-null list, is taken as 0.
                val maxTimeObject = historyBars.maxWithOrNull(compareBy<Long?> { it ?: 0L })
                val maxTime = maxTimeObject ?: 0L
                // maxWithOrNull and maxByOrNull keep the first of equal maxima, so ties pick the
                // earliest day, and an empty list gives -1. Example: levels [0, 5, null, 12] give
                // maxTime 12, maxIndex 3 and three active days.
                val maxIndex = historyBars.withIndex().maxByOrNull { it.value ?: 0L }?.index ?: -1

                // Count activity days (non-zero levels)
                val activityDaysCount = historyBars.count { it != null && it != 0L }
                historyBars.forEach { level ->
                    fragment.logger.error("** level: $level **")
                }

                // Any lastSelection other than this page's id is treated as a past month.
                val monthlySubHeading = when (fragment.lastSelection) {
                    pagerItem.barChartPagerId -> {
                        // --- Current Month Selected ---
                        binding.timeFrontButton.isEnabled = false
                        binding.timeFrontButton.isActivated = false
                        ea_2.z(binding.timeFrontButton)
                        ea_2.T(binding.disabledTimeFrontButton)

                        // A maximum of 0, including one taken from null, takes this branch.
                        if (maxTime == 0L) {
                            // No activity at all
                            fragment.getString(R.string.it_been_quiet_so_far)
                        } else {
                            // Show top activity message with day number
                            if (activityDaysCount == 1) {
                                // With exactly one active day, the current-month text takes no day
                                // label; the past-month branch has no such case and always names
                                // the top day.
                                fragment.getString(R.string.month_view_current_single_data_sub_heading)
                            } else {
                                // Month.toString gives the upper-case enum name, which is
                                // lowercased here before capitalising and joined with maxIndex +
                                // 1, so index 3 on a May page reads "May 4".
                                val dayLabel =
                                    CommonUtils.capitalizeFirstLetter(
                                        fragment.selectedDate.month.toString().lowercase()
                                    ) + " " + (maxIndex + 1)
                                fragment.getString(R.string.month_view_current_sub_heading, dayLabel)
                            }
                        }
                    }

                    else -> {
                        // --- Past Month Selected ---
                        binding.timeFrontButton.isEnabled = true
                        binding.timeFrontButton.isActivated = true
                        ea_2.T(binding.timeFrontButton)
                        ea_2.z(binding.disabledTimeFrontButton)

                        if (maxTime == 0L) {
                            // Past month but no activity
                            fragment.getString(R.string.no_activity_data)
                        } else {
                            // Show top activity message with day number
                            val dayLabel =
                                CommonUtils.capitalizeFirstLetter(
                                    fragment.selectedDate.month.toString().lowercase()
                                ) + " " + (maxIndex + 1)
                            fragment.getString(R.string.month_view_previous_sub_heading, dayLabel)
                        }
                    }
                }

                binding.tvSubHeading.text = monthlySubHeading
                ea_2.z(binding.tvTimezone)
                ea_2.z(binding.historyProgressBar)
            }

            2 -> {
                binding.tvDateTitle.text = x9_2.f(fragment.selectedDate)
                binding.tvDateTitle.announceForAccessibility(x9_2.f(fragment.selectedDate))

                fragment.setLoading(true)

                val historyBars = pagerItem.historyData.levels

                // Count activity days (non-zero levels)
                val activityCount = historyBars.count { it != null && it != 0L }

                // Max level and index for top activity
                val maxLevel = historyBars.maxWithOrNull(compareBy<Long?> { it ?: 0L }) ?: 0L
                // Ties keep the earliest index, and an empty list gives -1, which later maps to an
                // empty day name. Example: [0, 30, 0, 30, 10, 0, 0] gives activityCount 3,
                // maxLevel 30 and maxIndex 1, which is Monday.
                val maxIndex = historyBars.withIndex().maxByOrNull { it.value ?: 0L }?.index ?: -1

                fragment.logger.error("** Week: Activity level days count: $activityCount : $maxLevel : $maxIndex **")

                // timeZone, an id that may be null, sets the Calendar's zone, while zoneId sets
                // the ZonedDateTime's zone; only the instant is carried across, so the weekday is
                // read in the Calendar's zone.
                val timeZone = fragment.viewModel.timeZoneMap?.timeZoneId
                val zoneId = fragment.viewModel.zoneId.id

                val nowZoned = ZonedDateTime.now(ZoneId.of(zoneId))
                val calendar = Calendar.getInstance(TimeZone.getTimeZone(timeZone)).apply {
                    // Whole seconds times 1000 drops the sub-second part, which cannot change the
                    // weekday.
                    timeInMillis = nowZoned.toEpochSecond() * 1000
                }

                // Today's weekday as an index starting at 0 for Sunday
                val newdayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1

                // maxIndex uses the same 0 = Sunday indexing, so in the current week a match with
                // today's index shows "Today" instead of a weekday name.
                val currentDayName = if (newdayOfWeek == maxIndex && fragment.lastSelection == pagerItem.barChartPagerId) "Today" else {
                    when (maxIndex) {
                        0 -> "Sunday"
                        1 -> "Monday"
                        2 -> "Tuesday"
                        3 -> "Wednesday"
                        4 -> "Thursday"
                        5 -> "Friday"
                        6 -> "Saturday"
                        else -> "" // Fallback if index is invalid
                    }
                }

                // Unlike the month view, both current and past weeks have a single-day string;
                // with several active days the month-view sub-heading resources are reused with
                // the day name.
                val weeklySubHeading = when (fragment.lastSelection) {
                    pagerItem.barChartPagerId -> {
                        // --- Current Week Selected ---
                        binding.timeFrontButton.isEnabled = false
                        binding.timeFrontButton.isActivated = false
                        ea_2.z(binding.timeFrontButton)
                        ea_2.T(binding.disabledTimeFrontButton)

                        when {
                            maxLevel == 0L -> {
                                // No activity at all
                                fragment.getString(R.string.it_been_quiet_so_far)
                            }

                            // A null maximum (empty or all-null levels) is taken as 0, so it
                            // takes the branch above.
                            activityCount == 1 -> {
                                // Only one active day
                                fragment.getString(
                                    R.string.weekly_view_current_sub_heading_single_day,
                                    currentDayName
                                )
                            }

                            else -> {
                                // Multiple active days → show top day
                                fragment.getString(
                                    R.string.month_view_current_sub_heading,
                                    currentDayName
                                )
                            }
                        }
                    }

                    else -> {
                        // --- Past Week Selected ---
                        binding.timeFrontButton.isEnabled = true
                        binding.timeFrontButton.isActivated = true
                        ea_2.T(binding.timeFrontButton)
                        ea_2.z(binding.disabledTimeFrontButton)

                        when {
                            maxLevel == 0L -> {
                                // Past week but no activity
                                fragment.getString(R.string.no_activity_data)
                            }

                            activityCount == 1 -> {
                                // Only one active day
                                fragment.getString(
                                    R.string.weekly_view_previous_sub_heading_single_day,
                                    currentDayName
                                )
                            }

                            else -> {
                                // Multiple active days → show top day
                                fragment.getString(
                                    R.string.month_view_previous_sub_heading,
                                    currentDayName
                                )
                            }
                        }
                    }
                }

                binding.tvSubHeading.text = weeklySubHeading
                ea_2.z(binding.tvTimezone)
                ea_2.z(binding.historyProgressBar)
            }

            else -> {
                val selectedDate = fragment.selectedDate
                binding.tvDateTitle.text = x9_2.d(selectedDate)
                binding.tvDateTitle.announceForAccessibility(x9_2.d(fragment.selectedDate))

                fragment.setLoading(true)

                val historyBars = pagerItem.historyData.levels

                val timeList = mutableListOf<Number?>()
                timeList.addAll(historyBars.toList())

                // Only nulls are skipped; each remaining level is multiplied by 60 / 100 and added
                // as minutes in Float arithmetic.
                val totalMinutes: Float = timeList.filterNotNull().fold(0f) { acc, minutes ->
                    acc + minutes.toFloat() * 60 / 100
                }

                // Minutes to hours by way of milliseconds
                val timeInMillis = totalMinutes * 60000.0
                // Example: levels [50, null, 100] give 30 + 60 = 90 minutes, which is 5,400,000 ms
                // and 1.5 hours, shown as "1.5".
                val totalTimeDecimal = (if (timeInMillis == 0.0) 0.0 else timeInMillis) / 60000.0 / 60

                fragment.logger.error("** ${fragment.TAG}: configureDayBarChart():  timeInDecimals: $totalTimeDecimal **")

                val dayOfCalenderSubHeading = when (fragment.lastSelection) {
                    pagerItem.barChartPagerId -> {
                        // Current day selected
                        binding.timeFrontButton.isEnabled = false
                        binding.timeFrontButton.isActivated = false
                        ea_2.z(binding.timeFrontButton)
                        ea_2.T(binding.disabledTimeFrontButton)
                        // all { it == null } is also true for an empty list, so a page without
                        // levels gets no_data_available. This check has to come before the zero
                        // check because all-null levels also sum to 0.
                        when {
                            // A day with no recorded levels shows no_data_available; an all-zero
                            // day shows the quiet message.
                            historyBars.all { it == null } -> {
                                fragment.getString(R.string.no_data_available)
                            }

                            totalTimeDecimal == 0.0 -> {
                                fragment.getString(R.string.it_been_quiet_today)
                            }

                            else -> {
                                // "%.1f" rounds to one decimal using the default locale, so the
                                // decimal separator can be a comma.
                                fragment.getString(
                                    R.string.day_view_past_sub_heading,
                                    "%.1f".format(totalTimeDecimal)
                                )
                            }
                        }
                    }

                    else -> {
                        // Past day selected
                        binding.timeFrontButton.isEnabled = true
                        binding.timeFrontButton.isActivated = true
                        ea_2.T(binding.timeFrontButton)
                        ea_2.z(binding.disabledTimeFrontButton)
                        when {
                            historyBars.all { it == null } -> {
                                fragment.getString(R.string.no_data_available)
                            }

                            totalTimeDecimal == 0.0 -> {
                                fragment.getString(R.string.no_activity_data)
                            }

                            else -> {
                                fragment.getString(
                                    R.string.day_view_past_sub_heading,
                                    "%.1f".format(totalTimeDecimal)
                                )
                            }
                        }
                    }
                }

                binding.tvSubHeading.text = dayOfCalenderSubHeading

                // Only the day view writes the timezone text; the label is null when timeZoneMap
                // is null.
                val timeZone = fragment.viewModel.timeZoneMap?.timeZoneLabel
                binding.tvTimezone.text = timeZone
                ea_2.T(binding.tvTimezone)
                ea_2.z(binding.historyProgressBar)
            }
        }
    }
}
