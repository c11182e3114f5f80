/*
 * Reacts to the setup screen's save state by writing to the Compose states it receives. While no
 * save is in flight, a content state only copies the two current values into their editable
 * fields. A save that ends in content clears isSaving, marks rebooting and starts the view model's
 * reboot timer; a save that ends in an error clears both busy flags, sets a retry message and
 * opens a dialog.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.cybemex.dione.common.Helper
import com.cybemex.dione.vds.utils.Surface
import kotlinx.coroutines.launch

suspend fun RouterRebootEffect(
    viewModel: SetupViewModel,
    saveState: State<ScreenState>,
    isSaving: MutableState<Boolean>,
    firstValue: State<String>,
    firstField: MutableState<String>,
    secondValue: State<String>,
    secondField: MutableState<String>,
    isRebooting: MutableState<Boolean>,
    isProcessing: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    retryAction: () -> Unit,
    surface: Surface,
    dialogContent: MutableState<(@Composable () -> Unit)?>,
    showDialog: MutableState<Boolean>
) {
    when (saveState.value) {
        is DefaultScreenState -> Unit

        is ContentState<*> -> {
            // isSaving marks a save in flight; clearing it below means each save result is acted
            // on once.
            if (!isSaving.value) {
                firstField.value = firstValue.value
                secondField.value = secondValue.value
                return
            }
            isSaving.value = false
            isRebooting.value = true
            // Any earlier timer job is cancelled before the new one is stored, so repeated saves
            // never leave two timers.
            viewModel.rebootTimerJob?.cancel(null)
            Helper.L.d("Router soft reboot timer started!", "PostSetupViewModel")
            viewModel.rebootTimerJob = viewModel.coroutineScope.launch(viewModel.dispatcher) {
                TimedLoadingIndicator(viewModel)(this)
            }
        }

        is ErrorState -> {
            if (!isSaving.value) {
                return
            }
            isSaving.value = false
            isProcessing.value = false
            errorMessage.value = "Please try saving your changes again."
            // Stored as a lambda so the dialog body is composed later, wherever dialogContent is
            // shown, with retryAction attached.
            dialogContent.value = @Composable { SaveDialogContent(retryAction, surface, errorMessage)(currentComposer, 0) }
            showDialog.value = true
        }

        else -> Unit
    }
}
