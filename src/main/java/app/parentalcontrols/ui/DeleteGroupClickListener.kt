package app.parentalcontrols.ui

import android.content.DialogInterface
import app.actions.DispatchFunction0
import app.logging.LoggerImpl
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
                "  and parental control list " + fragment.viewModel.parentalControlList
            (logger as LoggerImpl).debug(message)
            val viewModel = fragment.viewModel
            viewModel.loading.post(true)
            CoroutineUtils.launch(viewModel,
                DeleteRuleAndDeviceCoroutine(viewModel, device, parentalControlId, null))
            dialog.dismiss()
        } else {
            val viewModel = fragment.viewModel
            val onSuccess = DispatchFunction0(4, fragment, parentalControlId)
            viewModel.loading.post(true)
            CoroutineUtils.launch(viewModel,
                DeleteRuleByIdCoroutine(parentalControlId, viewModel, onSuccess, null))
        }
    }
}
