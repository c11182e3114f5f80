/*
 * Callbacks for the pause-internet screen, chosen by kind. Kind 0 shows the fragment's unpause
 * time in the start-time text of the binding it is given. Kind 1 asks the fragment to run a kind-0
 * callback with its binding. Any other kind calls onPauseStatusChanged.
 */
package app.parentalcontrols.ui

import com.pelvatix.homeapp.common.utils.DateTimeUtils
import com.pelvatix.homeapp.parentalcontrols.fragments.PauseInternetFragment
import com.pelvatix.homeapp.databinding.PauseInternetBinding

class PauseInternetCallback(val fragment: PauseInternetFragment, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val binding = value as PauseInternetBinding
                // The unpause time is read on each call, so a change made before a redraw shows up
                // in the text.
                val time = fragment.unpauseTime.time
                binding.startTimeTextView.text = DateTimeUtils.formatTime(time.time)
                return Unit
            }

            1 -> {
                fragment.withBinding(PauseInternetCallback(fragment, 0))
                return Unit
            }

            else -> {
                fragment.onPauseStatusChanged()
                return Unit
            }
        }
    }
}
