/*
 * Records the latest checked radio button id on the fragment; RadioGroup passes -1 when its
 * selection is cleared.
 */
package app.altaza.callbacks

import android.widget.RadioGroup
import com.pelvatix.homeapp.altaza.activitydashboard.view.fragment.SilenceNotificationsFragment

class SilenceRadioCheckListener(private val fragment: SilenceNotificationsFragment) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        fragment.checkedRadioId = checkedId
    }
}
