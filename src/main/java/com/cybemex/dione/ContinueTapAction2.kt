/*
 * On Continue, clears the view model's error text and navigates to the gateway lights destination.
 * It then sends a "Continue" tap event with message as the page detail.
 */
package com.cybemex.dione

import com.cybemex.dione.vds.utils.VDSEvents

class ContinueTapAction2(
    private val viewModel: SetupViewModel,
    private val message: String
) : () -> Unit {
    override operator fun invoke() {
        viewModel.errorState.value = ""
        viewModel.navigate(Destinations.gatewayLights, AntennaDataAction)
        VDSEvents.onTap(
            "Continue",
            hashMapOf("vzdl.page.detail" to message)
        )
    }
}
