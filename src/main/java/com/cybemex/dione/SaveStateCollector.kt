/*
 * On each call, reads the current AnimatedUiState once and updates the screen's state holders. A
 * ContentState either finishes a pending save, marking success, or, with no save pending, copies
 * the draft and title texts into their editable states. An ErrorState during a save clears the
 * saving, error and loading flags, sets a retry message and shows a SaveDialogContent dialog.
 * IdleState, any other value and an error with no save pending change nothing, and the coroutine
 * scope is not used.
 */
package com.cybemex.dione

import com.cybemex.dione.vds.utils.Surface

class SaveStateCollector(
    private val uiState: androidx.compose.runtime.State<AnimatedUiState>,
    private val isSaving: androidx.compose.runtime.MutableState<Boolean>,
    private val draftText: androidx.compose.runtime.State<String>,
    private val draftTextState: androidx.compose.runtime.MutableState<String>,
    private val titleText: androidx.compose.runtime.State<String>,
    private val titleState: androidx.compose.runtime.MutableState<String>,
    private val successState: androidx.compose.runtime.MutableState<Boolean>,
    private val errorState: androidx.compose.runtime.MutableState<Boolean>,
    private val loadingState: androidx.compose.runtime.MutableState<Boolean>,
    private val messageState: androidx.compose.runtime.MutableState<String>,
    private val onSave: () -> Unit,
    private val surface: Surface,
    private val dialogState: androidx.compose.runtime.MutableState<Any?>,
    private val dialogVisible: androidx.compose.runtime.MutableState<Boolean>
) {
    suspend fun invoke(coroutineScope: kotlinx.coroutines.CoroutineScope) {
        when (uiState.value) {
            is IdleState -> {}
            is ContentState<*> -> {
                // isSaving is cleared first, so the next ContentState copies texts instead of
                // setting success again.
                if (isSaving.value) {
                    isSaving.value = false
                    successState.value = true
                } else {
                    draftTextState.value = draftText.value
                    titleState.value = titleText.value
                }
            }
            is ErrorState -> {
                if (isSaving.value) {
                    isSaving.value = false
                    errorState.value = false
                    loadingState.value = false
                    messageState.value = "Please try saving your changes again."

                    // The dialog content is stored before dialogVisible turns true, so it is
                    // already in place when the dialog becomes visible.
                    dialogState.value = s1.q_2(SaveDialogContent(onSave, surface, messageState), true, 1184414215)
                    dialogVisible.value = true
                }
            }
        }
    }
}
