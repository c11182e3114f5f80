/*
 * Handles clicks on UnrecoverableErrorFragment. Each mode first reports its button through
 * performanceTimer and then acts: mode 0 opens contact us through ContactUsNavigator, and any
 * other mode passes the fragment, false and an UnrecoverableErrorLambda built with mode 2 to
 * i9_2.p.
 */
package app.dashboard.callbacks

import android.view.View
import com.google.android.gms.internal.mlkit_vision_barcode.i9_2
import com.pelvatix.homeapp.app.dashboard.fragments.UnrecoverableErrorFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.Value

class UnrecoverableErrorClickListener(
    val fragment: UnrecoverableErrorFragment,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                fragment.performanceTimer
                    .reportClick(Value.ContactUsButton)
                ContactUsNavigator.showContactUs(fragment)
            }
            else -> {
                fragment.performanceTimer
                    .reportClick(Value.SignOutButton)

                i9_2.p(fragment, false, UnrecoverableErrorLambda(fragment, 2))
            }
        }
    }
}
