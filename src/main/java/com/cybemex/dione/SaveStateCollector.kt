package com.cybemex.dione

import com.cybemex.dione.vds.utils.Surface

class SaveStateCollector(
    private val uiState: k1.i3_2<AnimatedUiState>,
    private val isSaving: k1.i1_2<Boolean>,
    private val draftText: k1.i3_2<String>,
    private val draftTextState: k1.i1_2<String>,
    private val titleText: k1.i3_2<String>,
    private val titleState: k1.i1_2<String>,
    private val successState: k1.i1_2<Boolean>,
    private val errorState: k1.i1_2<Boolean>,
    private val loadingState: k1.i1_2<Boolean>,
    private val messageState: k1.i1_2<String>,
    private val onSave: Action2,
    private val surface: Surface,
    private val dialogState: k1.i1_2<Any?>,
    private val dialogVisible: k1.i1_2<Boolean>
) {
    suspend fun invoke(coroutineScope: jq.k0_2) {
        // IdleState leaves every state untouched.
        when (uiState.value) {
            is IdleState -> {}
            is ContentState -> {
                // isSaving marks a pending save; content arriving afterwards counts as success.
                if (isSaving.value) {
                    isSaving.value = false
                    successState.value = true
                } else {
                    // Without a pending save, the drafts are refreshed from the current text and
                    // title.
                    draftTextState.value = draftText.value
                    titleState.value = titleText.value
                }
            }
            is ErrorState -> {
                // Errors outside a save are ignored; only a failed save opens the retry dialog.
                if (isSaving.value) {
                    isSaving.value = false
                    errorState.value = false
                    loadingState.value = false
                    messageState.value = "Please try saving your changes again."

                    // The content is set before dialogVisible so it is ready when shown.
                    dialogState.value = s1.q_2(SaveDialogContent(onSave, surface, messageState), true, 1184414215)
                    dialogVisible.value = true
                }
            }
        }
    }
}
