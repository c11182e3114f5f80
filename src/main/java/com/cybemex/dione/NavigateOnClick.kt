/*
 * Click handler that asks the speed-test view model to navigate to NavRoutes.clickDestination,
 * passing NoOpScopeLambda as the options block.
 */
package com.cybemex.dione

import kotlin.jvm.internal.Lambda

class NavigateOnClick(private val viewModel: SpeedTestViewModel) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        viewModel.navigate(
            NavRoutes.clickDestination,
            NoOpScopeLambda
        )
    }
}
