package app.altaza

import api.EngineServices
import app.almetec.AltaZaApi
import com.pelvatix.homeapp.common.utils.ConsumableEvent

import java.time.LocalDate
import java.util.Calendar

/**
 * Fetches the activity history of one hour in five-minute buckets.
 *
 * The range runs from minute 0 to 59:59 of the hour in [calendar], as epoch seconds in the view model's zone.
 * On success the history is published to [AltaZaCalendarViewModel.activityData];
 * an error in the result is passed on to the view model's error handling.
 */
suspend fun AltaZaCalendarViewModel.hourlyActivityFetch(calendar: Calendar, deviceId: String) {
    // These 2 toEpochSecond().toInt() statements are used to convert the calendar object into an epoch value
    val from = LocalDate.of(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
        .atTime(calendar.get(Calendar.HOUR_OF_DAY), 0, 0).atZone(zoneId).toEpochSecond().toInt()
    // Calendar.MONTH counts from 0, so it needs + 1 for LocalDate.of. The calendar's fields are
    // read in its own time zone but placed in zoneId, so the two zones must agree or the hour
    // shifts.
    val to = LocalDate.of(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
        .atTime(calendar.get(Calendar.HOUR_OF_DAY), 59, 59).atZone(zoneId).toEpochSecond().toInt()
    // A bucket of 300 seconds gives 12 buckets per hour. Minutes and seconds in the calendar are
    // ignored, so any instant in the hour gives the same range.
    val getNotificationEventData =
        (EngineServices.getEngine() as AltaZaApi).getActivityHistory(from, to, 60 * 5, deviceId)
    if (getNotificationEventData.isSuccess()) {
        notifySuccess(activityData, ConsumableEvent(getNotificationEventData.data()))
    }
    getNotificationEventData.error()?.let { handleError(it) }
}
