/*
 * Fetches one day of activity history in the owner's time zone with a step of 60 * 60. A success
 * posts the result as a ConsumableEvent to owner.activityData, and a failure goes to
 * owner.postErrorEvent.
 */
package app.altaza

import api.EngineServices
import app.almetec.AltaZaApi
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.GetActivityHistory
import java.time.LocalDate

/**
 * [invoke] is a part of [AltaZaCalendarViewModel]
 * */
class DayActivityHistoryFetcher(
    private val day: LocalDate,
    private val owner: AltaZaCalendarViewModel,
    private val filter: String

)  {

    suspend operator fun invoke() {
        // The bounds run from 00:00:00 to 23:59:59 on day, as epoch seconds narrowed to Int.
        val begin = day.atStartOfDay().atZone(owner.zoneId).toEpochSecond().toInt()
        val end = day.atTime(23,59,59).atZone(owner.zoneId).toEpochSecond().toInt()
        val response = (EngineServices.getEngine() as AltaZaApi).getActivityHistory(begin, end, 60 * 60, filter)
        if (response.isSuccess()) {
            val data = response.getOrThrow() as GetActivityHistory
            owner.notifySuccess(owner.activityData, ConsumableEvent(data))
        }
        response.getFailure()?.let {
            owner.postErrorEvent(it)
        }
    }
}
