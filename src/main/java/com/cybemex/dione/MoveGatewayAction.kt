/*
 * Click action that navigates the view model to a loading route built from "Move Gateway", the
 * label and params.
 */
package com.cybemex.dione

class MoveGatewayAction(
    private val gateway: SpeedTestViewModel,
    private val label: String,
    private val params: HashMap<String, String>,
) : () -> Unit {

    override fun invoke() {
        gateway.navigateToRoute(LoadingIndicator.buildRoute("Move Gateway", label, params))
    }
}
