/*
 * Suspending effect body. Only while a submission is in progress, it clears the error and loading
 * flags and passes i9_2.m a ScrollToStartAction for the list.
 */
package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.google.android.gms.internal.mlkit_vision_barcode.i9_2

class ScrollToTopOnReset(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val isSubmitting: MutableState<Boolean>,
    private val showError: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val listState: LazyListState
) {
    suspend operator fun invoke(effectScope: kotlinx.coroutines.CoroutineScope) {
        // When isSubmitting is false, no state changes and nothing is launched.
        if (isSubmitting.value) {
            showError.value = false
            isLoading.value = false
            // ScrollToStartAction is handed the stored scope rather than effectScope.
            i9_2.m(scope, null, null, ScrollToStartAction(listState, null), 3)
        }
    }
}
