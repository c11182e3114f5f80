/*
 * Merges the latest activity state, week glance and enabled-devices condition into one list of
 * three conditions for the dashboard, wrapping the glance in a HistoryState on the way.
 */
package app.altaza

import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.WeekAtGlance
import kotlin.coroutines.Continuation

class DashboardStateCombiner(
    private val viewModel: AltaZaDashboardViewModel,
) : Function4<ActivityState, WeekAtGlance?, Condition, Continuation<List<Condition>>, Any?> {

    /** The combine step of the dashboard's flows: it returns its list without suspending. */
    override fun invoke(
        awareness: ActivityState,
        weekRoutineGlance: WeekAtGlance?,
        enabledDevices: Condition,
        continuation: Continuation<List<Condition>>
    ): Any? = combine(awareness, weekRoutineGlance, enabledDevices)
    fun combine(
        awareness: ActivityState,
        weekRoutineGlance: WeekAtGlance?,
        enabledDevices: Condition,
    ): List<Condition> {
        viewModel.logger.debug("** inside dashBoardStateFlow")
        // The flag is true exactly when no glance arrived, so a null glance gives
        // HistoryState(null, true).
        val historyState = HistoryState(weekRoutineGlance, weekRoutineGlance == null)
        // The order is fixed: awareness, then history, then devices.
        return mutableListOf<Condition>().apply {
            add(awareness)
            add(historyState)
            add(enabledDevices)
        }
    }

}
