package listeners

import android.widget.SeekBar
import com.pelvatix.homeapp.altaza.setup.view.fragment.SensitivityLevelFragment

/**
 * The sensitivity seek bar of [fragment]: the level the bar is moved to, by the user or not,
 * becomes the level that is saved. [kind] is the caller's index of this listener.
 */
class SensitivitySeekBarListener(
    val fragment: SensitivityLevelFragment,
    val kind: Int,
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        fragment.sensitivityLevel = progress
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

    override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
}
