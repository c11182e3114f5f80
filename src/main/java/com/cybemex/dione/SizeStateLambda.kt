/*
 * Callback that writes each measured Dp into the view model's measuredSize state.
 */
package com.cybemex.dione

import kotlin.jvm.internal.Lambda
import androidx.compose.ui.unit.Dp

class SizeStateLambda(val viewModel: SetupViewModel) : Lambda<Unit>(1), Function1<Dp, Unit> {
	override operator fun invoke(x: Dp) {
        viewModel.measuredSize.value = x
    }
}
