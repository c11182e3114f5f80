/*
 * Click handler that navigates the compass flow to the node selector route with AntennaDataAction.
 */
package com.cybemex.dione

class PrimaryActionClick(
    private val navigator: CompassFlowViewModel
) : () -> Unit {
    override fun invoke() {
        navigator.navigate(CompassRoutes.nodeSelectorRoute, AntennaDataAction)
    }
}
