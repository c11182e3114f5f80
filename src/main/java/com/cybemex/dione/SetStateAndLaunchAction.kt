/*
 * Resets the speed test view model's initSessionState to the default screen state. It then calls
 * i9_2.m with the view model's scope, its dispatcher and a lambda that runs
 * FetchConfigSuspendLambda.
 */
package com.cybemex.dione

import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.mlkit_vision_barcode.i9_2

class SetStateAndLaunchAction(
    val viewModel: SpeedTestViewModel
) : () -> Unit {
    override fun invoke() {
        // This assignment comes before the i9_2.m call, so the state is already the default by the
        // time that call receives the lambda.
        viewModel.initSessionState.value =
            DefaultScreenState.INSTANCE

        // Mask 2: the coroutine start mode keeps its default.
        i9_2.m(
            viewModel.viewModelScope,
            viewModel.dispatcher,
            null,
            { FetchConfigSuspendLambda(viewModel)() },
            2
        )
    }
}
