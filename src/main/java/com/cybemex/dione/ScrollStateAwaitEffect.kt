/*
 * Suspends until listState.f() returns; nothing else is done.
 */
package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyListState

suspend fun ScrollStateAwaitEffect(listState: LazyListState) {
    listState.f()
}
