/*
 * Stores each Dp it receives in the shared ActionState's dpState, where other readers of that
 * state see the newest value.
 */
package com.cybemex.dione

import androidx.compose.ui.unit.Dp
import kotlin.jvm.functions.Function1

class SliderValueUpdater(
    private val state: ActionState
) : Function1<Dp, Unit> {
    override fun invoke(density: Dp) {
        val density = density.value
        state.dpState.value = Dp(density)
    }
}
