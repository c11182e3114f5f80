/*
 * Copies the title into the content state and the subtitle into the error state when the current
 * status is a ContentState. Idle and error statuses change nothing. The scope argument is unused.
 */
package com.cybemex.dione

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

internal class StatusCollector(
    private val statusState: State<AnimatedUiState>,
    private val titleState: State<String?>,
    private val contentState: MutableState<String?>,
    private val subtitleState: State<String?>,
    private val errorState: MutableState<String?>
) {

    suspend fun run(collector: CoroutineScope) {
        // The status is read once per call. For example, a title of "Done" becomes contentState's
        // value, and a null subtitle sets errorState to null.
        when (statusState.value) {
            is IdleState -> Unit
            is ErrorState -> Unit
            is ContentState<*> -> {
                contentState.value = titleState.value
                errorState.value = subtitleState.value
            }
        }
    }
}
