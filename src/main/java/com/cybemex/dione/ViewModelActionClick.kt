/*
 * Click callback that asks the speed test view model to navigate to the speed test run route.
 */
package com.cybemex.dione

import kotlin.jvm.internal.Lambda

class ViewModelActionClick(@JvmField val viewModel: SpeedTestViewModel) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        NavRoutes.speedTestRun.let { viewModel.navigate(it, NoOpScopeLambda) }
    }
}
