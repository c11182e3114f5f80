/*
 * Suspending helper that jumps the given list state to its first item without animating.
 */
package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyListState

internal class ScrollToTopSuspend(
    private val state: LazyListState
) {

    suspend fun run() {
        state.scrollToItem(0)
    }
}
