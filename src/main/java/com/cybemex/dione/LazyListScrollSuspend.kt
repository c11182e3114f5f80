/*
 * Suspend block that calls f on the held LazyListState and ignores the coroutine scope it
 * receives.
 */
package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope as k0_2

class LazyListScrollSuspend(
    val listState: LazyListState
) : suspend (k0_2) -> Unit {

    override suspend operator fun invoke(scope: k0_2) {
        listState.f()
    }
}
