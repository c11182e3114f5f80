package app.schedule

import api.EngineServices
import app.almetec.AltaZaApi
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.Schedules

/* Fun: Adds a new schedule to the existing list and triggers an API update after truncating time strings. */
suspend fun SchedulesViewModel.addSchedule(schedule: Schedules) {
    // Existing times are cut to their first five characters before the new entry is added, so
    // 08:30:00 becomes 08:30 and the new schedule's times go out unchanged.
    schedulesData.value?.schedules?.forEach { sched ->
        sched.startTime = sched.startTime?.substring(0, 5)
        sched.endTime = sched.endTime?.substring(0, 5)
    }

    schedulesData.value?.schedules?.add(schedule)

    // Throws if the data or its schedule list is null.
    val schedulesList = schedulesData.value?.schedules as List<Schedules>
    val result = (EngineServices.getEngine() as AltaZaApi).requestUpdateSchedules(schedulesList)
    if (result.isSuccess()) {
        notifySuccess(resultData, result.getOrNull() as Unit?)
    }
    result.getFailure()?.let { postErrorEvent(it) }
}

/**
 * Adding [schedule] as a block to launch in a scope, as in [addSchedule]. The continuation is
 * not used.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun AddScheduleLambda(
    viewModel: SchedulesViewModel,
    schedule: Schedules,
    continuation: kotlin.coroutines.Continuation<*>?,
): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    viewModel.addSchedule(schedule)
}
