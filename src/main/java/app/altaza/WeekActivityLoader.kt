/*
 * Loads daily activity history for roomName over the Sunday-to-Saturday week that contains date.
 * The result is posted to the calendar view model's activityData, wrapped in a ConsumableEvent,
 * and a failure goes to postErrorEvent.
 */
package app.altaza

import api.EngineServices
import app.almetec.AltaZaApi
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.GetActivityHistory
import java.time.DayOfWeek
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope

class WeekActivityLoader(
    private val date: LocalDate,
    private val viewModel: AltaZaCalendarViewModel,
    private val roomName: String
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {  // ← receive scope

        // Steps back to Sunday and forward to Saturday, and a date already on that day stays put.
        // E.g. a Wednesday moves back 3 days and forward 3 days, and a Sunday gives start = date
        // and end = date + 6.
        val (startDate, endDate) = run {
            var start = date
            var end = date
            while (start.dayOfWeek != DayOfWeek.SUNDAY) start = start.minusDays(1)
            while (end.dayOfWeek != DayOfWeek.SATURDAY) end = end.plusDays(1)
            start to end
        }

        // The bounds are epoch seconds in the view model's zoneId, from midnight on Sunday to
        // 23:59:59 on Saturday, narrowed to Int. Reading zoneId throws if the time zone map is
        // missing.
        val start = startDate.atStartOfDay().atZone(viewModel.zoneId).toEpochSecond().toInt()
        val end = endDate.atTime(23, 59, 59).atZone(viewModel.zoneId).toEpochSecond().toInt()

        // The third argument is 86,400 seconds, which is one day.
        val response = (EngineServices.getEngine() as AltaZaApi).getActivityHistory(start, end, 24 * 60 * 60, roomName)

        if (response.isSuccess()) {
            viewModel.notifySuccess(viewModel.activityData, ConsumableEvent(response.getOrNull()) as ConsumableEvent<GetActivityHistory>)
        }
        response.getFailure()?.let {
            viewModel.postErrorEvent(it)
        }
    }
}
