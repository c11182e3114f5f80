/*
 * When flagState is true, clears firstState and secondState and scrolls listState back to the
 * first item; otherwise it does nothing.
 */
package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ResetAndScrollEffect(
    private val scope: CoroutineScope,
    private val flagState: MutableState<Boolean>,
    private val firstState: MutableState<Boolean>,
    private val secondState: MutableState<Boolean>,
    private val listState: LazyListState,
) {
    suspend fun run() {
        if (flagState.value) {
            firstState.value = false
            secondState.value = false
            // Launching on the given scope lets run return without waiting for the scroll
            // animation to finish.
            scope.launch {
                listState.animateScrollToItem(index = 0)
            }
        }
    }
}
