/*
 * Handles the downtime screen's delete and cancel buttons. Each logs its tap through the
 * fragment's performanceTimer, which must be a ScreenActionTracker or the cast throws.
 */
package app.parentalcontrols.ui

import android.view.View
import analytics.ScreenActionTracker
import com.google.android.gms.internal.mlkit_vision_barcode.i9_2
import com.pelvatix.homeapp.parentalcontrols.fragments.DowntimeFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import androidx.navigation.fragment.findNavController

class DowntimeActionClickListener(private val fragment: DowntimeFragment, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) = when (mode) {
        0 -> {
            (fragment.performanceTimer as ScreenActionTracker).reportClick(VZAnalyticConstants.Value.DeleteScheduleDowntimeButton)
            // The delete path passes false and a DowntimeCallbacks in mode 4 to i9_2.p, and does
            // no navigation of its own.
            i9_2.p(fragment, false, DowntimeCallbacks(fragment, 4))
            Unit
        }
        else -> {
            (fragment.performanceTimer as ScreenActionTracker).reportClick(VZAnalyticConstants.Value.CancelDowntimeButton)
            // Any mode other than 0 only pops the back stack after logging.
            fragment.findNavController().popBackStack()
            Unit
        }
    }

}
