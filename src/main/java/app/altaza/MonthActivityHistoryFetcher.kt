/*
 * Fetches a whole month of activity history with a step of 86400. A success goes to
 * owner.activityData as a ConsumableEvent, and a failure goes to owner.postErrorEvent.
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
class MonthActivityHistoryFetcher(
    private val monthDate: LocalDate,
    private val owner: AltaZaCalendarViewModel,
    private val filter: String

)  {

    suspend operator fun invoke() {
        val begin = monthDate.withDayOfMonth(1).atStartOfDay().atZone(owner.zoneId).toEpochSecond().toInt()
        // The last day comes from the month length, which counts leap years: for February 2024 the
        // length 29 gives an end of February 29 at 23:59:59 in owner.zoneId.
        val end = monthDate.withDayOfMonth(monthDate.month.length(monthDate.isLeapYear)).atTime(23,59,59).atZone(owner.zoneId).toEpochSecond().toInt()

        val response = (EngineServices.getEngine() as AltaZaApi).getActivityHistory(begin, end, 86400, filter)

        if (response.isSuccess()) {
            val data = response.getOrThrow() as GetActivityHistory
            owner.notifySuccess(owner.activityData, ConsumableEvent(data))
        }
        response.getFailure()?.let {
            owner.postErrorEvent(it)
        }
    }
}
