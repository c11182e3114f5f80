/*
 * Pushes the captured event's decision state into an activity view, with caseIndex choosing the
 * binding. Case 0 updates the dashboard's activityView, and any other index updates the bubbles
 * view of the other binding.
 */
package app.dashboard.callbacks

import app.binding.DashboardBinding
import app.binding.FragmentAltaZaActivityBinding
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.Event

internal class HomeActivityEventAction(
    private val event: Event,
    private val caseIndex: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (caseIndex) {

            0 -> {
                val v = (value as DashboardBinding).activityView
                // Both branches pass the target view's own bubbleView along with the state.
                v.updateState(event.decision.state, v.bubbleView)
            }

            else -> {
                val v = (value as FragmentAltaZaActivityBinding).activityBubblesView
                v.updateState(event.decision.state, v.bubbleView)
            }
        }
    }
}
