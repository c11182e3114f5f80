/*
 * Resets two scroll flags and starts list-scroll work when the trigger state is set.
 */
package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ResetScrollEffect(private val scope: CoroutineScope, private val trigger: MutableState<Boolean>, private val flag: MutableState<Boolean>, private val pending: MutableState<Boolean>, private val listState: LazyListState)
{
    /**
     * Does nothing when trigger is false. The coroutine is launched on the stored scope, not on
     * effectScope, and invoke returns without waiting for it.
     */
    suspend operator fun invoke(effectScope: CoroutineScope)
    {
        // Both flags are cleared before the launch, so they are already false when the coroutine
        // starts.
        if (trigger.value) { flag.value = false; pending.value = false; scope.launch { ScrollStateAwaitEffect(listState) } }
    }
}
