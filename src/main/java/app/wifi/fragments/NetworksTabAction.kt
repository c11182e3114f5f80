package app.wifi.fragments

import analytics.ScreenActionTracker
import app.binding.TabPagerTertiaryBinding
import app.dashboard.callbacks.CallbackDispatcher
import com.google.android.material.tabs.TabLayoutMediator as TabMediator
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.networkmanagament.wifi.view.fragments.NetworksFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.Value

/**
 * Actions from [NetworksFragment]:
 * 0 = creates a [TabMediator] for the bound tabs and pager, or null without a binding
 * other = reports the SON button click and opens the SON screen
 */
class NetworksTabAction(
    val fragment: NetworksFragment,
    val caseId: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (caseId) {
            // Without a binding the cast gives null and the safe call skips the mediator, so
            // invoke returns null.
            0 -> (fragment.withBinding(null) as TabPagerTertiaryBinding?)
                ?.run {
                TabMediator(tabLayout, viewPager, CallbackDispatcher(12, fragment)) }

            else -> {
                (fragment.performanceTimer as ScreenActionTracker).reportClick(Value.SONButton)
                ea_2.L(fragment, R.id.sonFragment, null, null, 6)
                // Unit is returned explicitly so the result does not depend on what the preceding
                // call returns.
                Unit
            }
        }
    }
}
