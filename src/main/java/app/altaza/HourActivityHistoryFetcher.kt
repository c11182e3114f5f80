/*
 * Fetches the activity history of the single hour held by calendar, using a step of 300 and the
 * owner's zone. A success posts a ConsumableEvent to owner.activityData, and a failure goes to
 * owner.postErrorEvent.
 */
package app.altaza

import api.EngineServices
import app.almetec.AltaZaApi
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.GetActivityHistory
import java.time.LocalDate
import java.util.Calendar

/**
 * [invoke] is a part of [AltaZaCalendarViewModel]
 * */
class HourActivityHistoryFetcher(
    private val calendar: Calendar,
    private val owner: AltaZaCalendarViewModel,
    private val filter: String
)  {

    suspend operator fun invoke() {
        // Calendar.MONTH counts from 0, hence the +1: March reads as 2 and becomes 3. Only the
        // date and hour fields are used, so minutes are dropped, and the result is placed in
        // owner.zoneId rather than the calendar's own zone.
        val begin = LocalDate.of(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH)
        )
            .atTime(calendar.get(Calendar.HOUR_OF_DAY), 0, 0)
            .atZone(owner.zoneId)
            .toEpochSecond()
            .toInt()

        // The same hour ending at HH:59:59, so an hour of 14 spans 14:00:00 to 14:59:59.
        val end = LocalDate.of(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH)
        )
            .atTime(calendar.get(Calendar.HOUR_OF_DAY), 59, 59)
            .atZone(owner.zoneId)
            .toEpochSecond()
            .toInt()

        // Logs the computed bounds at error level before the request.
        owner.logger.error("** getHourActivityHistory():  Begin: $begin : End: $end **")
        val response = (EngineServices.getEngine() as AltaZaApi).getActivityHistory(
            begin,
            end,
            300,
            filter
        )

        if (response.isSuccess()) {
            val data = response.getOrThrow() as GetActivityHistory
            owner.notifySuccess(owner.activityData, ConsumableEvent(data))
        }
        response.getFailure()?.let {
            owner.postErrorEvent(it)
        }
    }
}
