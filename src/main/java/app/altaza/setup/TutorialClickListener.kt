package app.altaza.setup

import android.view.View
import com.google.android.gms.internal.mlkit_vision_barcode.w8_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.altaza.setup.view.fragment.TutorialFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.Value

/**
 * Both actions use the same action id. Only a non-zero action also records the Get Started
 * analytics event.
 */
class TutorialClickListener(val fragment: TutorialFragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> w8_2.d(fragment).navigate(R.id.action_tutorial_setup, null, null)
            else -> {
                // The event is tracked before the navigate call.
                fragment.analyticsTracker.reportClick(Value.AltaZaGetStartedButton)
                w8_2.d(fragment).navigate(R.id.action_tutorial_setup, null, null)
            }
        }
    }
}
