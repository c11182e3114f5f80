/*
 * Applies a router API result to the home screen's DashboardBinding, with type choosing the step.
 * Type 1, the default, passes the header to ea_2.z and the main container to ea_2.T on success,
 * stops refreshing, posts a RESTART event if a reset or reboot was pending, and clears stored
 * results. On failure it shows an error and queues a type 2 instance through withBinding. Type 0
 * and every other type pass the main container to ea_2.z and show the connection banner with the
 * failure, and only the latter also hides progress.
 */
package app.dashboard.callbacks

import app.bootup.RouterApiResult
import app.binding.DashboardBinding
import app.home.RouterOpsResult as RouterOperation
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.app.dashboard.fragments.HomeFragment
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import app.home.RouterOpsResult.RouterOpsType

class HomeRouterAction @JvmOverloads constructor(
    val fragment: HomeFragment,
    val routerResult: RouterApiResult,
    val type:Int=1
):(Any?)->Unit{
    override fun invoke(binding:Any?){
        when(type){
            0->{       val binding = binding as DashboardBinding
                ea_2.z(binding.homeScreenMainContainer)
                fragment.showConnectionBanner(
                    binding.headerSection.root,
                    routerResult.failure
                )
                }
            1->{
                val binding = binding as DashboardBinding
                val routerDetails = routerResult.routerDetails
                // Success with null routerDetails still takes the failure branch.
                if (routerResult.isSuccess&& routerDetails != null) {
                    ea_2.z(binding.headerSection.root)
                    ea_2.T(binding.homeScreenMainContainer)
                    fragment.setRefreshing(false)
                    if(fragment.isResetOrRebootRouter()){
                        fragment.setResetOrRebootRouter(false)
                        // The pending flag is cleared before the event is posted; both RESTART and
                        // OTHERS results are then cleared on every success, whether or not the
                        // flag was set.
                        fragment.routerViewModel.routerOpsEvent.value =
                            ConsumableEvent(
                                RouterOperation(
                                    routerDetails,
                                    RouterOpsType.RESTART
                                )
                            )
                    }
                    fragment.routerViewModel.clearRouterOpsResult(RouterOpsType.RESTART)
                    fragment.routerViewModel.clearRouterOpsResult(RouterOpsType.OTHERS)



                } else {
                    fragment.showError()
                    // Type 2 falls to the else branch, which also hides progress.
                    fragment.withBinding(HomeRouterAction(fragment,routerResult,2))
                }
            }
            else->{
                val binding = binding as DashboardBinding
                ea_2.z(binding.homeScreenMainContainer)
                fragment.showConnectionBanner(
                    binding.headerSection.root,
                    routerResult.failure
                )
                fragment.hideProgress()
            }
        }
    }
}
