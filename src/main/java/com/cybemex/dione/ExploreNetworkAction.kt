/*
 * Tap handler that logs "Explore your network", then asks the setup view model to navigate to the
 * home internet route with a NavigateWithPopUp option.
 */
package com.cybemex.dione

import com.cybemex.dione.vds.utils.VDSEvents

internal class ExploreNetworkAction(private val viewModel: SetupViewModel) : Function0<Unit> {
    override fun invoke() {
        VDSEvents.onTap("Explore your network")
        this.viewModel.navigate(HomeScreenRoutes.homeInternetRoute, NavigateWithPopUp(this.viewModel))
    }

}
