package app.equipment.ui

import android.view.View
import app.binding.RestartRouterBinding
import app.home.BaseActivity
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.RestartRouterFragment

/**
 * Case 0 consumes the restart event and forwards its value to case 1. Case 1 starts the
 * restart (shows the loading view, intercepts back presses and notifies the view model)
 * when the value is true, and otherwise updates the binding.
 */
class RestartRouterCallback(
    private val fragment: RestartRouterFragment,
    private val binding: RestartRouterBinding,
    private val pathKey: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (pathKey) {
            0 -> {
                val event = p1 as ConsumableEvent<Boolean>
                // The value goes to case 1 of a new callback that shares this fragment and
                // binding.
                event.consumeWith(RestartRouterCallback(fragment, binding, 1))
            }
            else -> {
                val done = p1 as Boolean
                if (done) {
                    fragment.toolbarHidden = true
                    binding.restartProgressBarBackground.visibility = View.VISIBLE
                    val activity = fragment.requireActivity()
                    // This throws ClassCastException if the host activity is not a BaseActivity.
                    val baseActivity = activity as BaseActivity
                    // The callback is tied to viewLifecycleOwner, so it is removed when the
                    // fragment's view is destroyed and back interception ends with the screen.
                    baseActivity.onBackPressedDispatcher.addCallback(
                        fragment.viewLifecycleOwner,
                        fragment.restartHelper
                    )
                    fragment.routerViewModel.setRestarting(true)
                } else {
                    fragment.withBinding(
                        RestartStateAction(fragment, 2)
                    )
                }
            }
        }
    }
}
