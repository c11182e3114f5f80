/*
 * Copies the fields of the given schedule onto each entry whose id matches, trims the times of the
 * other entries to five characters, and sends the list to the engine, reporting success through
 * resultData or posting the error.
 */
package app.schedule

import api.EngineServices
import app.almetec.AltaZaApi
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.Schedules

/* Fun: Updates an existing schedule in the list based on ID, truncates time strings, and triggers an API update. */
suspend fun SchedulesViewModel.updateSchedule(scheduleId: String, schedule: Schedules) {
    schedulesData.value?.schedules?.forEach { sched ->
        if (sched.id == scheduleId) {
            // Matched entries take the new times untrimmed and also take the new id, while every
            // other entry is cut, so "21:00:00" becomes "21:00".
            sched.id = schedule.id
            sched.startTime = schedule.startTime
            sched.endTime = schedule.endTime
            sched.days = schedule.days
            sched.name = schedule.name
        } else {
            sched.startTime = sched.startTime?.substring(0, 5)
            sched.endTime = sched.endTime?.substring(0, 5)
        }
    }
    schedulesData.value?.let {
        it.schedules?.let { schedules ->
            val result = (EngineServices.getEngine() as AltaZaApi).requestUpdateSchedules(schedules)
            if (result.isSuccess()) {
                notifySuccess(resultData, result.getOrNull() as Unit?)
            }
            result.getFailure()?.let { exception -> postErrorEvent(exception) }
        }
    }
}
