/*
 * Handles the confirm button of a delete dialog. `removeFromGroup` chooses between deleting the
 * rule together with the device and deleting the rule by id alone. Both paths post `loading =
 * true` to the device view model before they launch the coroutine. Only the first path logs and
 * dismisses the dialog itself.
 */
package app.parentalcontrols.ui

import android.content.DialogInterface
import app.actions.DispatchFunction0
import logging.TaggedLogger as LoggerImpl
import app.parentalcontrol2.DeleteRuleAndDeviceCoroutine
import app.parentalcontrol2.DeleteRuleByIdCoroutine
import com.pelvatix.homeapp.common.utils.CommonUtils as CoroutineUtils
import com.pelvatix.homeapp.parentalcontrols.fragments.AddOrRemoveFragment
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlDevice

class DeleteGroupClickListener(
    val removeFromGroup: Boolean,
    val fragment: AddOrRemoveFragment,
    val parentalControlId: String,
    val device: ParentalControlDevice,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        if (removeFromGroup) {
            val logger = fragment.logger
            val message = "Other group deleteParentalRuleById parentalcontrolId " + parentalControlId +
                "  and parental control list " + fragment.deviceViewModel.details.value
            (logger as LoggerImpl).debug(message)
            val viewModel = fragment.deviceViewModel
            // `postValue` lets the loading flag be set from any thread, and it is queued before
            // the coroutine starts.
            viewModel.loading.postValue(true)
            CoroutineUtils.launch(viewModel) {
                DeleteRuleAndDeviceCoroutine(parentalControlId, viewModel, device)
            }
            dialog.dismiss()
        } else {
            val viewModel = fragment.deviceViewModel
            // The callback is wrapped in the lambda passed to `DeleteRuleByIdCoroutine`, which
            // decides when it runs.
            val onSuccess = DispatchFunction0(4, fragment, parentalControlId)
            viewModel.loading.postValue(true)
            CoroutineUtils.launch(viewModel) {
                DeleteRuleByIdCoroutine(parentalControlId, viewModel) { onSuccess() }
            }
        }
    }
}
