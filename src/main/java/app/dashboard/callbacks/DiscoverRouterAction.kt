/*
 * Applies a router-details result to the Discover screen binding. Type 0 checks the result, and
 * any other type shows the error. A successful result with details ends the progress state,
 * refetches discovery data, clears a pending reset/reboot flag and clears both router-operation
 * results. Any other result hands a type 1 copy of this action back through the fragment's
 * withBinding, and that copy runs the error branch.
 */
package app.dashboard.callbacks

import app.binding.DiscoverBinding
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.app.dashboard.fragments.DiscoverFragment
import app.home.RouterOpsResult.RouterOpsType
import app.bootup.RouterApiResult

class DiscoverRouterAction(val fragment: DiscoverFragment, val routerDetails: RouterApiResult, val type: Int) : (DiscoverBinding) -> Unit {

    /**
     * Defaults to type 0, so callers of this constructor always get the result check first.
     */
    constructor(routerDetails: RouterApiResult, fragment: DiscoverFragment) : this(fragment, routerDetails, 0)

    override fun invoke(binding: DiscoverBinding) {
        when (type) {
            0 -> {
                // The success flag alone is not enough: a success that carries null details also
                // takes the error path.
                if (routerDetails.isSuccess && routerDetails.routerDetails != null){
                    fragment.hideProgress()
                    ea_2.z(binding.routerErrorLayout.root)
                    ea_2.T(binding.discoverScreenMainContainer)
                    fragment.fetchDiscoveryData(false, true)

                    if (fragment.isResetOrRebootRouter()) {
                        fragment.setResetOrRebootRouter(false)
                    }

                    fragment.routerViewModel.clearRouterOpsResult(RouterOpsType.RESTART)
                    fragment.routerViewModel.clearRouterOpsResult(RouterOpsType.OTHERS)

                } else {
                    fragment.withBinding(DiscoverRouterAction(fragment, routerDetails, 1))
                }
            }
            else -> {
                // Swap the main content for the router error layout
                ea_2.z(binding.discoverScreenMainContainer)
                fragment.showErrorBanner(binding.routerErrorLayout.root, routerDetails.failure)
            }
        }
    }
}
