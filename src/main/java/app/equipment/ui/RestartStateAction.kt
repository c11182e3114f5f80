package app.equipment.ui

import android.view.View
import androidx.lifecycle.Observer
import app.binding.RestartRouterBinding
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.RestartRouterFragment

/**
 * States of the restart router screen:
 * 0 = the router is back after the restart, 2 = the restart did not come back as expected: both
 *     take a RestartRouterBinding and end the restart progress, with the restart button usable again;
 * 1 = the restart status saved by the confirmation flow (a Boolean): true shows the restart in
 *     progress, false ends it.
 */
class RestartStateAction(
    val fragment: RestartRouterFragment,
    val kind: Int,
) : (Any?) -> Unit, Observer<Any?> {
    override fun onChanged(value: Any?) = invoke(value)

    override fun invoke(value: Any?) {
        when (kind) {
            1 -> fragment.withBinding { showRestarting(this, value as Boolean) }
            else -> showRestarting(value as RestartRouterBinding, false)
        }
    }

    private fun showRestarting(binding: RestartRouterBinding, restarting: Boolean) {
        val visibility = if (restarting) View.VISIBLE else View.GONE
        binding.restartProgressBarBackground.visibility = visibility
        binding.restartProgressBar.visibility = visibility
        binding.restartingLabel.visibility = visibility
        binding.restartBtn.isEnabled = !restarting
    }
}
