/*
 * Removes every schedule whose id equals the given id, trims the remaining times, and then sends
 * the whole list to the engine, posting success or an error.
 */
package app.schedule

import app.home.PredicateAdapter
import app.almetec.AltaZaApi
import api.EngineServices

suspend fun SchedulesViewModel.removeSchedule(scheduleId: String) {
    schedulesData.value?.schedules?.removeIf(PredicateAdapter(PredicateAction(scheduleId, 0) as (Any?) -> Boolean, 1))

    schedulesData.value?.schedules?.forEach { sched ->
        sched.startTime = sched.startTime?.substring(0, 5)
        sched.endTime = sched.endTime?.substring(0, 5)
    }

    val schedulesList = schedulesData.value?.schedules
    val result = (EngineServices.getEngine() as AltaZaApi).requestUpdateSchedules(schedulesList!!)
    if (result.isSuccess()) {
        notifySuccess(resultData, result.getOrNull() as Unit?)
    }
    result.getFailure()?.let { postErrorEvent(it) }
}
