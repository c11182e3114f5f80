/*
 * Deletes a parental control rule by id. On success it logs, sets errorState to a new event and
 * runs onDeleted; a failure goes to handleError.
 */
package app.parentalcontrol2

import api.ParentalControlServices
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.DeleteParentalControlResponseData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DeleteRuleByIdCoroutine(
    parentalControlId: String, viewModel: AddOrRemoveViewModel, onDeleted: () -> Unit
) {

    val result = ParentalControlServices.getParentalControl().deleteParentalControl(parentalControlId)
    if (result.isSuccess()) {
        val data: DeleteParentalControlResponseData? = result.getOrNull()
        viewModel.log.error("deleteParentalRuleById onSuccess parentalControlIds " + parentalControlId)
        viewModel.errorState.value = ConsumableEvent(true)
        // onDeleted runs on the main dispatcher, so the callback may touch the UI; it never runs
        // when the delete fails.
        withContext(Dispatchers.Main) {
            InvokeBlockCoroutine(onDeleted)
        }
    }
    result.getFailure()?.let {
        viewModel.handleError(it)
    }
}
