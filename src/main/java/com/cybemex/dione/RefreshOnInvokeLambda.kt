/*
 * Zero-argument callback that calls viewModel.refresh() each time it is invoked.
 */
package com.cybemex.dione

import kotlin.Unit
import kotlin.jvm.internal.Lambda

class RefreshOnInvokeLambda(
    val viewModel: SpeedTestViewModel,
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        viewModel.refresh()
    }
}
