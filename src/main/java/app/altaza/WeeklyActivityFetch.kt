package app.altaza

import api.EngineServices
import app.almetec.AltaZaApi
import com.pelvatix.homeapp.common.utils.ConsumableEvent

import java.time.DayOfWeek
import java.time.LocalDate

/**
 * Fetches the activity history of the Sunday-to-Saturday week containing [date] in daily buckets.
 *
 * The range runs from the start of that Sunday to 23:59:59 of that Saturday,
 * as epoch seconds in the view model's zone.
 * On success the history is published to [AltaZaCalendarViewModel.activityData];
 * an error in the result is passed on to the view model's error handling.
 */
suspend fun AltaZaCalendarViewModel.weeklyActivityFetch(date: LocalDate, deviceId: String) {
    // Widen the date to the Sunday and Saturday of its week
    var from = date
    // This steps back at most 6 days, and a Sunday stays as it is. For example, a Wednesday goes
    // back 3 days to Sunday and forward 3 days to Saturday.
    while (from.dayOfWeek != DayOfWeek.SUNDAY) {
        from = from.minusDays(1)
    }
    var to = date
    // This steps forward at most 6 days, and a Saturday stays as it is, so the range always covers
    // exactly 7 days.
    while (to.dayOfWeek != DayOfWeek.SATURDAY) {
        to = to.plusDays(1)
    }
    val endEpoch = to.atTime(23, 59, 59).atZone(zoneId).toEpochSecond().toInt()
    val startEpoch = from.atStartOfDay().atZone(zoneId).toEpochSecond().toInt()
    // A bucket of 86400 seconds gives seven buckets, one for each day from Sunday to Saturday.
    val getNotificationEventData =
        (EngineServices.getEngine() as AltaZaApi).getActivityHistory(startEpoch, endEpoch, 60 * 60 * 24, deviceId)
    if (getNotificationEventData.isSuccess()) {
        notifySuccess(activityData, ConsumableEvent(getNotificationEventData.data()))
    }
    getNotificationEventData.error()?.let { handleError(it) }
}
