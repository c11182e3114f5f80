/*
 * When shouldScroll is set, this suspend effect clears scrollRequest and starts an animated scroll
 * of the list to its first item.
 */
package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Lambda: scrollResetEffect
private class ScrollResetEffect2(
    private val scope: CoroutineScope,
    private val shouldScroll: MutableState<Boolean>,
    private val scrollRequest: MutableState<Boolean>,
    private val listState: LazyListState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(effectScope: CoroutineScope) {
        if (shouldScroll.value) {
            // Reset the signal
            scrollRequest.value = false
            // Perform the scroll
            scope.launch {
                // Launched in the captured scope, so cancelling the effect does not cancel the
                // scroll.
                listState.animateScrollToItem(0)
            }
        }
    }
}
