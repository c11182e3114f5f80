/*
 * Suspending coroutine block that ignores its scope argument and only awaits the f call on the
 * held list state.
 */
package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

internal class ScrollToTopEffect(
    private val listState: LazyListState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        listState.f()
    }
}
