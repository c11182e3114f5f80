/*
 * Records a time chosen in a picker as the fragment's end time for kind 0, or as its start time
 * otherwise, and writes it into the matching text view through formatTime. It then runs
 * DowntimeCallbacks kind 2 to re-evaluate the save button.
 */
package app.parentalcontrols.ui

import com.pelvatix.homeapp.parentalcontrols.fragments.DowntimeFragment

import app.binding.DowntimeBinding
import kotlin.Pair

/** Stores a picked end (kind 0) or start time and refreshes the save button. */
class DowntimeTimePickedCallback(
    private val fragment: DowntimeFragment,
    private val binding: DowntimeBinding,
    private val kind: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val hour = p1 as Int
                val minute = p2 as Int
                fragment.endTime = Pair(hour, minute)
                // The text must be set before the kind-2 check, because that check reads the text
                // views rather than the stored pair.
                binding.endTimeTextView.setText(DowntimeFragment.formatTime(hour, minute))
                fragment.withBinding(
                    DowntimeCallbacks(fragment, 2)
                )
            }
            else -> {
                val hour = p1 as Int
                val minute = p2 as Int
                fragment.startTime = Pair(hour, minute)
                binding.startTimeTextView.setText(DowntimeFragment.formatTime(hour, minute))
                fragment.withBinding(
                    DowntimeCallbacks(fragment, 2)
                )
            }
        }
        return Unit
    }
}
