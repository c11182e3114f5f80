/*
 * When isVisible is true, run() clears isSubmitting and isDismissed, then starts
 * LazyListScrollSuspend on the list state in the given scope; otherwise it changes nothing.
 */
package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ResetStateCoroutine(
    private val scope: CoroutineScope,
    private val isVisible: MutableState<Boolean>,
    private val isSubmitting: MutableState<Boolean>,
    private val isDismissed: MutableState<Boolean>,
    private val listState: LazyListState
) {
    fun run() {
        if (isVisible.value) {
            isSubmitting.value = false
            isDismissed.value = false
            // Both flags are already false when the scroll coroutine begins.
            scope.launch(
                block = LazyListScrollSuspend(listState)
            )
        }
    }
}
