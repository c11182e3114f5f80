package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

internal class ScrollToTopEffect(
    private val listState: LazyListState
) : suspend (CoroutineScope) -> Unit {

    /**
     * Suspends while the list scrolls back to its first item; cancelling the launching scope cancels it.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        listState.scrollToItem(0)
    }
}
