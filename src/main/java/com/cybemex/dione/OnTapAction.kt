/*
 * Tap handler that navigates the speed-test view model to the confirm-system-status route.
 */
package com.cybemex.dione

public class OnTapAction(@JvmField val viewModel: SpeedTestViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.navigate(NavRoutes.confirmSystemStatus, NoOpScopeLambda)
    }
}
