package app.equipment.ui

import android.widget.RadioGroup
import androidx.core.view.isVisible
import com.pelvatix.homeapp.databinding.PauseInternetBinding

/**
 * A radio group's choice; [kind] 2 is the pause-internet screen's "how long" choice ([binding]):
 * the time controls show only while "until the scheduled time" is chosen. [host] is the screen.
 */
class RadioCheckListener(val kind: Int, val binding: Any, val host: Any) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val pause = binding as PauseInternetBinding
        pause.timeConstrain.isVisible = checkedId == pause.untilScheduledTime.id
    }
}
