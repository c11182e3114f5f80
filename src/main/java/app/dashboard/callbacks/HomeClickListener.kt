/*
 * Handles the two home dashboard buttons. The session check path passes a block that builds a
 * StartSessionCheckCoroutine and calls check to i9_2.m, together with the scope of the fragment's
 * view lifecycle owner. The retry path reports the click, passes the error and progress groups to
 * ea_2, and tells the home view model that router device awareness is completed.
 */
package app.dashboard.callbacks

import android.view.View
import app.binding.DashboardBinding
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.google.android.gms.internal.mlkit_vision_barcode.i9_2
import com.pelvatix.homeapp.app.dashboard.fragments.HomeFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import lifecycle.LifecycleScopes

// type 0 launches the session check, otherwise retries the home awareness card.
class HomeClickListener(
    val type: Int,
    val fragment: HomeFragment,
    val binding: DashboardBinding
):View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                i9_2.m(
                    LifecycleScopes.scopeOf(fragment.viewLifecycleOwner),
                    null,
                    null,
                    { StartSessionCheckCoroutine(fragment, binding).check() },
                    3
                )
            }
            else -> {
                fragment.performanceTimer.reportClick(VZAnalyticConstants.Value.AltaZaCardRetryButton)
                // The error group goes to ea_2.z and the progress group to ea_2.T before the view
                // model call.
                ea_2.z(binding.groupAltaZaError)
                ea_2.T(binding.groupAltaZaProgress)
                fragment.homeViewModel.setRouterDeviceAwarenessCompleted()
            }
        }
    }
}
