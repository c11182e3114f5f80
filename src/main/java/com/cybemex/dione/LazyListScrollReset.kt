/*
 * Resets list-related flags and scrolls a lazy list back to its start, but only while the trigger
 * flag is set.
 */
package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LazyListScrollReset(
    private val coroutineScope: CoroutineScope,
    private val triggerState: MutableState<Boolean>,
    private val resetState: MutableState<Boolean>,
    private val hiddenState: MutableState<Boolean>,
    private val listState: LazyListState,
) : suspend (CoroutineScope) -> Unit {
    // Runs in the scope it is launched from; the scroll itself goes to the captured coroutineScope.
    override suspend fun invoke(scope: CoroutineScope) {
        // When the trigger is false, nothing changes and no scroll starts.
        if (triggerState.value) {
            // Both flags are cleared before the scroll is launched, so they are already false
            // while the scroll runs.
            resetState.value = false
            hiddenState.value = false
            // This launch does not wait for the scroll, so invoke returns before the list reaches
            // its start.
            coroutineScope.launch(block = ScrollToStartAction(listState, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
