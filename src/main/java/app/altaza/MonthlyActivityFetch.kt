package app.altaza

import api.EngineServices
import app.almetec.AltaZaApi
import com.pelvatix.homeapp.common.utils.ConsumableEvent

import java.time.LocalDate

/**
 * Fetches the activity history of one month in daily buckets.
 *
 * The range runs from the first day of the month of [date] to 23:59:59 of its last day,
 * as epoch seconds in the view model's zone.
 * On success the history is published to [AltaZaCalendarViewModel.activityData];
 * an error in the result is passed on to the view model's error handling.
 */
suspend fun AltaZaCalendarViewModel.monthlyActivityFetch(date: LocalDate, deviceId: String) {
    val from = date.withDayOfMonth(1).atStartOfDay().atZone(zoneId).toEpochSecond().toInt()
    // month.length(isLeapYear) gives the last day of the month, e.g. 29 for February in a leap
    // year and 28 otherwise.
    val to = date.withDayOfMonth(date.month.length(date.isLeapYear)).atTime(23, 59, 59)
        .atZone(zoneId).toEpochSecond().toInt()
    // A bucket of 86400 seconds gives one bucket per day, so 28 to 31 buckets per month.
    val getNotificationEventData =
        (EngineServices.getEngine() as AltaZaApi).getActivityHistory(from, to, 60 * 60 * 24, deviceId)
    if (getNotificationEventData.isSuccess()) {
        notifySuccess(activityData, ConsumableEvent(getNotificationEventData.data()))
    }
    getNotificationEventData.error()?.let { handleError(it) }
}
