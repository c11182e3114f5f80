/*
 * A suspend function object that, when run, passes the Dp held in state to the callback; the value
 * is read when it runs, not when it is constructed.
 */
package com.cybemex.dione

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope

internal class EmitStateCoroutine(
    val callback: SaveValueLambda,
    val state: MutableState<Dp>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        this.callback.invoke(this.state.value)
    }
}
