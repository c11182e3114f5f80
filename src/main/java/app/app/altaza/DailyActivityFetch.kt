package app.altaza

import api.EngineServices
import com.pelvatix.homeapp.common.utils.ConsumableEvent

import java.time.LocalDate

/**
 * Fetches the activity history of one day in hourly buckets.
 *
 * The range runs from the start of [date] to 23:59:59 of it, as epoch seconds in the view model's zone.
 * On success the history is published to [AltaZaCalendarViewModel.scheduleData];
 * an error in the result is passed on to the view model's error handling.
 */
suspend fun AltaZaCalendarViewModel.dailyActivityFetch(date: LocalDate, deviceId: String) {
    val from = date.atStartOfDay().atZone(zoneId).toEpochSecond().toInt()
    // Ending at 23:59:59 rather than the next midnight keeps the range inside the one day.
    val to = date.atTime(23, 59, 59).atZone(zoneId).toEpochSecond().toInt()
    // A bucket of 3600 seconds gives 24 buckets on a normal day, but 23 or 25 on a day with a
    // clock change.
    val getNotificationEventData =
        EngineServices.updateSettings(
            from = from,
            to = to,
            eventInterval = 60 * 60,
            devId = deviceId
        )
    if (getNotificationEventData.isSuccess) {
        updateData(scheduleData, ConsumableEvent(getNotificationEventData.data))
    }
    getNotificationEventData.error?.let { handleError(it) }
}
