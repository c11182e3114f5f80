package app.parentalcontrol2

import api.ParentalControlServices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Deletes the parental control with the specified ID and runs onSuccess on the main thread.
 */
suspend fun deleteDeviceCoroutine(id: String, onSuccess: () -> Unit, viewModel: ParentalControlViewModel) {
    val response = ParentalControlServices.getParentalControl().deleteParentalControl(id)
    // onSuccess is switched onto the main dispatcher, while failures are reported from the calling
    // context.
    response.onSuccess { withContext(Dispatchers.Main) { onSuccess() } }
    response.onFailure { viewModel.handleError(it) }
}
