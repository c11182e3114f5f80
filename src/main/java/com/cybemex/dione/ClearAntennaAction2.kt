/*
 * Zero-argument action that removes the "antenna" session entry and then navigates to the compass
 * plug-in gateway.
 */
package com.cybemex.dione

class ClearAntennaAction2(private val viewModel: SpeedTestViewModel
):Function0<Unit> {
    override fun invoke() {
        viewModel.session.removeDataByKey("antenna")
        viewModel.navigate(NavRoutes.compassPlugInGateway,{})
    }
}
