/*
 * Groups several deferred home screen jobs into one function object, chosen by kind. Kinds 0 to 2
 * build and return a spacing decoration or an adapter, with 1 and 2 also passing a follow-up
 * action to fragment.withBinding; every other kind ends loading in the home view model, and kinds
 * 7 and 8 first report a rating action. The return type is Any because results differ by kind.
 */
package app.dashboard.callbacks

import app.devices.ParentalControlGroupAdapter
import app.discovery.DiscoveryCarouselAdapter
import app.home4.BindingDispatcher
import app.rating.RatingActionReporter
import com.pelvatix.homeapp.app.dashboard.adapter.ForYouRailAdapter
import com.pelvatix.homeapp.app.dashboard.fragments.HomeFragment
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.utils.MarginItemDecoration
import com.pelvatix.homeapp.common.utils.SpacingItemDecoration
import com.pelvatix.vz_common_mw_lib.rating.RatingActions

class HomeFragmentAction(
    val fragment: HomeFragment,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            // The 16 dp spacing is converted to pixels with the fragment's context, so
            // requireContext throws if the fragment is not attached.
            0 -> SpacingItemDecoration(
                CommonUtils.dipToPx(16, fragment.requireContext()),
                MarginItemDecoration.MarginItemDecorationType.CAROUSEL, 16, 4
            )
            1 -> {
                val adapter = ParentalControlGroupAdapter(fragment.parentalControlHandler)
                fragment.withBinding(BindingDispatcher(19))
                adapter
            }
            2 -> {
                val adapter = DiscoveryCarouselAdapter(
                    fragment.discoveryHandler,
                    ForYouRailAdapter.ForYouRailAdapterType.HomePage
                )
                fragment.withBinding(HomeDashboardHandler(fragment, 1))
                adapter
            }
            // Kinds 3 to 6 and any unknown kind return whatever setLoading returns.
            3 -> fragment.homeViewModel.setLoading(false)
            4 -> fragment.homeViewModel.setLoading(false)
            5 -> fragment.homeViewModel.setLoading(false)
            6 -> fragment.homeViewModel.setLoading(false)
            7 -> {
                RatingActionReporter.sendRatingAction(RatingActions.PAUSE_DEVICE_GROUP)
                fragment.homeViewModel.setLoading(false)
            }
            8 -> {
                RatingActionReporter.sendRatingAction(RatingActions.PAUSE_UNPAUSE_DEVICE)
                fragment.homeViewModel.setLoading(false)
            }
            else -> fragment.homeViewModel.setLoading(false)
        }
}
