/*
 * Copies whether the list can scroll in either direction into a shared flag, true when it can move
 * backward or forward.
 */
package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

class ScrollStateTracker(
    val state: LazyListState,
    val isScrollable: MutableState<Boolean>
) {
    suspend fun track() {
        this.isScrollable.value =
            this.state.canScrollBackward || this.state.canScrollForward
    }
}
