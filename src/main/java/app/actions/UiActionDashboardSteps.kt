package app.actions

import app.altaza.callbacks.GreatestChangeBinder
import app.awareness.ViewBindingFactory
import app.binding.FragmentAltaZaHistoryBinding
import com.pelvatix.homeapp.altaza.activitydashboard.view.fragment.AltaZaHistoryFragment
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.WeekAtGlance

/**
 * The week at a glance on the motion history page: the room that changed most, whatever the sign,
 * goes on the greatest-change card (tapping it opens that room's statistics).
 */
internal fun showWeekAtGlance(binding: FragmentAltaZaHistoryBinding, glance: WeekAtGlance, fragment: AltaZaHistoryFragment) {
    val rooms = glance.weeklyActivityData.orEmpty()
    val greatest = rooms.maxByOrNull { ViewBindingFactory(0)(it) as Int }
    GreatestChangeBinder(greatest?.locationName ?: "", rooms.size, fragment, greatest?.activityChangedInPercent ?: 0)(binding)
}
