package app.equipment.ui

import android.view.View
import app.binding.RestartRouterBinding
import com.pelvatix.homeapp.common.utils.DateTimeUtils
import events.EventSink as ExecuteScope
import java.util.concurrent.TimeUnit

/**
 * Case 0 shows the remaining restart time on the restart router screen, or hides the timer
 * when none is left. The other cases bind the value to an [ExecuteScope].
 */
class RestartTimerUpdater(
    private val pathKey: Int,
    private val timeToRestart: Long
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (pathKey) {
            0 -> {
                val binding = p1 as RestartRouterBinding
                // Zero or a negative value hides both views instead of showing an empty or
                // negative countdown.
                if (timeToRestart > 0L) {
                    // timeToRestart is in seconds, so 90 becomes 90000 ms before it is formatted.
                    binding.timerText.text = DateTimeUtils.formatInDeviceZone(
                        TimeUnit.SECONDS.toMillis(timeToRestart),
                        displayTZ = true
                    )
                    binding.timerIcon.visibility = View.VISIBLE
                    binding.timerText.visibility = View.VISIBLE
                } else {
                    binding.timerIcon.visibility = View.GONE
                    binding.timerText.visibility = View.GONE
                }
            }
            // Case 1 and every other case do the same thing and bind the value as a long.
            1 -> {
                val scope = p1 as ExecuteScope
                scope.setDeadline(timeToRestart)
            }
            else -> {
                val scope = p1 as ExecuteScope
                scope.setDeadline(timeToRestart)
            }
        }
    }
}
