/*
 * Handles clicks on the edit-device screen, chosen by kind. 0 reports the save tap and runs the
 * save through the binding. 1 reports the remove tap and builds a removal confirmation from string
 * resources. Any other kind hides the keyboard.
 */
package app.binding2

import android.view.View
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.google.android.gms.internal.mlkit_vision_barcode.h1_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.altaza.settings.view.fragment.SettingsEditDeviceFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import app.dashboard.callbacks.FragmentResultCallback

internal class EditDeviceClickListener(
    private val fragment: com.pelvatix.homeapp.altaza.settings.view.fragment.SettingsEditDeviceFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> { // save device
                fragment.performanceTimer.reportModify(VZAnalyticConstants.Value.AddDeviceButton)
                // The save runs in EditDeviceBindingAction kind 0, which shows progress, trims the
                // name and room and launches the assign job.
                fragment.withBinding(EditDeviceBindingAction(fragment, 0))
            }

            1 -> { // confirm removal
                fragment.performanceTimer.reportModify(VZAnalyticConstants.Value.RemoveDeviceButton)

                val title: String = fragment.getString(R.string.remove_device_dialog_header)
                val positiveButtonText: String = fragment.getString(R.string.remove_device_yes)
                val negativeButtonText: String = fragment.getString(R.string.remove_device_no)

                // When alreadySelectedRooms is null or empty, the dialog warns about removing the
                // last device. Otherwise the description is empty.
                val description: String =
                    if (fragment.deviceArgs.alreadySelectedRooms.isNullOrEmpty()) fragment.getString(R.string.remove_last_device_desc) else ""

                // The four texts are passed in the order header, positive button, negative button,
                // description.
                ea_2.M(
                    fragment,
                    ActionSettingsEditDeviceToRemoveDeviceConfirmation(
                        title,
                        positiveButtonText,
                        negativeButtonText,
                        description
                    )
                )
                // A FragmentResultCallback of kind 4 is handed over with the key "confirmation"
                // after the confirmation action is passed on.
                h1_2.a(fragment, "confirmation", FragmentResultCallback(fragment, 4))
            }

            else -> { // hide keyboard
                // Android passes the clicked view to onClick, so the non-null assertion holds for
                // clicks from a view.
                CommonUtils.hideKeyboard(fragment.requireContext(), v!!)
            }
        }
    }
}
