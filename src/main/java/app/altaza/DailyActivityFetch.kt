package app.altaza

import api.EngineServices
import app.almetec.AltaZaApi
import com.pelvatix.homeapp.common.utils.ConsumableEvent

import java.time.LocalDate

/**
 * Fetches the activity history of one day in hourly buckets.
 *
 * The range runs from the start of [date] to 23:59:59 of it, as epoch seconds in the view model's zone.
 * On success the history is published to [AltaZaCalendarViewModel.activityData];
 * an error in the result is passed on to the view model's error handling.
 */
suspend fun AltaZaCalendarViewModel.dailyActivityFetch(date: LocalDate, deviceId: String) {
    val from = date.atStartOfDay().atZone(zoneId).toEpochSecond().toInt()
    // Ending at 23:59:59 rather than the next midnight keeps the range inside the one day.
    val to = date.atTime(23, 59, 59).atZone(zoneId).toEpochSecond().toInt()
    // A bucket of 3600 seconds gives 24 buckets on a normal day, but 23 or 25 on a day with a
    // clock change.
    val getNotificationEventData =
        (EngineServices.getEngine() as AltaZaApi).getActivityHistory(from, to, 60 * 60, deviceId)
    if (getNotificationEventData.isSuccess()) {
        notifySuccess(activityData, ConsumableEvent(getNotificationEventData.data()))
    }
    getNotificationEventData.error()?.let { handleError(it) }
}
