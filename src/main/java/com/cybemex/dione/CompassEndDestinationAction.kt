package com.cybemex.dione

import com.cybemex.dione.common.Helper

/**
 * Function object for the compass end-destination action: logs the destination,
 * drops the stored antenna data and navigates to the destination.
 */
class CompassEndDestinationAction(val viewModel: AntennaViewModel) : Function0<Unit> {
    override fun invoke() {
        // resolveStartRoute is called twice, so the logged route and the route navigated to come
        // from separate calls.
        Helper.L.d("Compass endDestination = " + viewModel.resolveStartRoute().route)
        viewModel.session.removeDataByKey("antenna")
        viewModel.navigateWith(viewModel.resolveStartRoute())
    }
}
