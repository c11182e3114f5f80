package com.cybemex.dione

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Shows the idle state, waits five seconds and then switches to the content state
 * if the state is still idle.
 */
public class TimedStateUpdate(
    private val label: MutableState<ScreenState>
) {

    public suspend operator fun invoke(scope: CoroutineScope) {
        label.value = IdleState
        delay(5000)
        // Checked again after the delay, so a state set elsewhere during those five seconds is not
        // overwritten.
        label.takeIf {
            label.value is IdleState
        }?.apply {
            this.value = ContentState(true)
        }
    }
}
