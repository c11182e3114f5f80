package app.altaza

import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.WeekAtGlance

/**
 * Combines the three dashboard states into one list with a fixed order: awareness, history, then
 * enabled devices.
 */
class DashboardStateCombiner(
    private val viewModel: AltaZaDashboardViewModel,
) {
    fun combine(
        awareness: ActivityState,
        weekRoutineGlance: WeekAtGlance?,
        enabledDevices: Condition,
    ): List<Condition> {
        viewModel.logger.log("** inside dashBoardStateFlow")
        // A null week-at-a-glance gives HistoryState(null, true), so the empty flag is true
        // exactly when no data arrived.
        val historyState = HistoryState(weekRoutineGlance, weekRoutineGlance == null)
        return mutableListOf<Condition>().apply {
            add(awareness)
            add(historyState)
            add(enabledDevices)
        }
    }

}
