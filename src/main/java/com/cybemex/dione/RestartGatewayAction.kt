/*
 * Callback that asks the SpeedTestViewModel to navigate to a route that LoadingIndicator builds
 * from a fixed Restart Gateway title, the stored description and the stored extras.
 */
package com.cybemex.dione

import java.util.HashMap

class RestartGatewayAction(
    private val viewModel: SpeedTestViewModel,
    private val description: String,
    private val extras: HashMap<String, Any>
) : Function0<Unit> {
    override fun invoke() {
        viewModel.navigateToRoute(LoadingIndicator.buildRoute(
            "Restart Gateway",
            description,
            extras
        ))
    }


}
