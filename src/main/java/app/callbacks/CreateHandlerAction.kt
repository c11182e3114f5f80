package app.callbacks

import android.view.View
import androidx.fragment.app.FragmentResultListener
import android.os.Bundle
import app.binding.RestartRouterBinding
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.RestartRouterFragment

/**
 * The answer of the restart confirmation on the restart router screen: when the user confirmed
 * ("positive"), the restart button is disabled, the restart progress is shown and the router is
 * asked to restart. Any other answer leaves the screen as it is.
 */
class CreateHandlerAction(
    val fragment: RestartRouterFragment,
    val binding: RestartRouterBinding,
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (result.getString("action") != "positive") return
        binding.restartBtn.isEnabled = false
        binding.restartProgressBarBackground.visibility = View.VISIBLE
        binding.restartProgressBar.visibility = View.VISIBLE
        binding.restartingLabel.visibility = View.VISIBLE
        fragment.routerViewModel.restartRouter()
    }
}
