package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyListState

suspend fun ScrollStateAwaitEffect(listState: LazyListState) {
    // Suspends until the list has scrolled back to its first item, so callers resume only after that.
    listState.scrollToItem(0)
}
