/*
 * Suspends while the list animates back to its first item, at index 0.
 */
package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyListState

class ScrollToTopCoroutine(
    private val listState: LazyListState
) {

    suspend fun run() {
        listState.animateScrollToItem(0)
    }
}
