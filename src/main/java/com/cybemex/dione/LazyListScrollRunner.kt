/*
 * Holds a lazy list state and runs one suspending call on it.
 */
package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyListState

private class LazyListScrollRunner(
    private val listState: LazyListState
) {
    suspend fun run() {
        listState.f()
    }
}
