/*
 * No-argument callback that navigates with AntennaDataAction to the flow route the view model
 * resolves at call time.
 */
package com.cybemex.dione

class DispatchLambda(val host: CompassFlowViewModel) : () -> Unit {
    override fun invoke() {
        host.navigate(host.resolveFlowRoute(), AntennaDataAction)
    }
}
