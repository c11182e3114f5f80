/*
 * Opens the session confirmation action and tells it whether the toolbar button currently offers
 * to start a session.
 */
package app.dashboard.callbacks

import app.binding.DashboardBinding
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.dashboard.fragments.HomeFragment
import com.pelvatix.homeapp.common.view.navigateSafely

class StartSessionCheckCoroutine(private val fragment: HomeFragment, private val binding: DashboardBinding) {
    suspend fun check() {
        // This is true only when the button text equals the start_session string exactly; any
        // other text passes false.
        val shouldStart = binding.toolbarSection.buttonStartExtendSession.text == fragment.getString(R.string.start_session)
        val action = ActionTelviLiaConfirmation(shouldStart)
        fragment.navigateSafely(action)
    }
}
