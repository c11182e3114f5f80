/*
 * Handles the pause-internet screen's buttons by kind. Kind 0 is a learn-more action, kind 1 opens
 * the time picker, and kind 2 extends the pause. Any other kind reports a cancel click and pops
 * the back stack. Kinds 0, 1 and 2 go through the fragment's unpauseTime or ea_2.M, and only kind
 * 2 redraws the screen itself.
 */
package app.parentalcontrols.ui

import analytics.ScreenActionTracker
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.parentalcontrols.fragments.PauseInternetFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import androidx.navigation.fragment.findNavController

class PauseInternetClickListener(
    val fragment: PauseInternetFragment,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                (fragment.performanceTimer as ScreenActionTracker)
                    .reportClick(VZAnalyticConstants.Value.LearnMoreAboutPausingInternetButton)
                ea_2.M(fragment, ActionPauseInternetBottomSheetDirections())
            }

            1 -> {
                val pauseViewModel = fragment.pauseViewModel
                // The view model is given the fragment's current unpause time before the picker
                // destination is opened.
                pauseViewModel.calendar = fragment.unpauseTime
                ea_2.M(fragment, ActionOnlyNavDirections(R.id.actionTimePickerBottomSheetFragment))
            }

            2 -> {
                // 12 is Calendar.MINUTE: extend the pause by 15 minutes
                fragment.unpauseTime.add(12, 15)
                // The start time is redrawn straight after the change. For example, 18:40 shows as
                // 18:55 after one tap and 19:10 after two.
                fragment.withBinding(PauseInternetCallback(fragment, 0))
            }

            else -> {
                (fragment.performanceTimer as ScreenActionTracker)
                    .reportClick(VZAnalyticConstants.Value.CancelButton)
                fragment.findNavController().popBackStack()
            }
        }
    }
}
