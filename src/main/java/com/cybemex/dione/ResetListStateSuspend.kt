package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

// When the first flag is set, clears the other two and starts ScrollToTopSuspend in the given scope
internal suspend fun resetListStateSuspend(
    coroutineScope: CoroutineScope,
    uiState_value: MutableState<Boolean>,
    uiState_value2: MutableState<Boolean>,
    uiState_value3: MutableState<Boolean>,
    lazyListState: LazyListState
) {
    if (uiState_value.value) {
        uiState_value2.value = false
        uiState_value3.value = false
        coroutineScope.launch { ScrollToTopSuspend(lazyListState).run() }
    }
}
