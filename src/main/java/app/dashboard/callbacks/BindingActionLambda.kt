package app.dashboard.callbacks

import androidx.constraintlayout.widget.ConstraintLayout
import app.dashboard.state.ApiError
import app.binding.VerifyPhoneNumberBinding
import app.dialog.DialogClickListener as DialogClickListenerNoAction
import app.dialogs.DialogClickListener
import app.home.RouterOffLineBannerData
import app.tasks.AlertDialogBuilder
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.networkmanagament.devices.fragment.ConnectedDevicesDetailsFragment
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.view.BaseFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.Value

/**
 * Actions run on a screen's binding once it is there; [kind] selects which one runs and [a], [b],
 * [c] are what it was made with.
 * Kind 3: the error banner of a failed request ([a] the fragment, [b] the banner view, [c] the
 * failure): the failure's message, or the generic one, with the troubleshoot button.
 * Kind 6: a wrong verification code shows its error text.
 * Kind 8: the remove-device dialog for the last device of a group ([a] the details screen, [b] the
 * group's name, [c] its id): removing it leaves the group empty.
 * Kind 4: the offline equipment's tooltip names the equipment type under the type line's info icon,
 * and is announced.
 * Kind 13 (observed, not run through withBinding: [binding] is the value): the pending devices fill
 * the assigned list, and the screen state is bound again.
 * Kinds 7 and 18 are not written yet (see notes-dispatch.md).
 */
class BindingActionLambda(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val kind: Int
) : (Any?) -> Unit {

    constructor(kind: Int) : this(null, null, null, kind)

    override fun invoke(binding: Any?) {
        when (kind) {
            4 -> showEquipmentTypeToolTip(binding as app.binding.DeviceDetailBinding, a as com.pelvatix.vz_common_mw_lib.common.NetworkDeviceCategoryType, b as com.pelvatix.homeapp.common.view.EquipmentOfflineErrorFragment, c as android.graphics.Rect)
            13 -> showPendingDevices(a as app.binding.AssignDevicesBinding, b as com.pelvatix.homeapp.parentalcontrols.fragments.AssignDevicesFragment, binding as List<com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlDevice>)
            3 -> {
                val fragment = a as BaseFragment<*>
                val bannerView = b as ConstraintLayout
                val failure = c as ApiError?
                val description = failure?.errorMessage()?.takeIf { it.isNotBlank() }
                    ?: fragment.getString(R.string.something_went_wrong_desc)
                fragment.showBanner(
                    bannerView,
                    RouterOffLineBannerData(
                        fragment.getString(R.string.something_went_wrong_msg),
                        description,
                        R.string.troubleshoot_label,
                        Value.NotificationTroubleshootButton
                    ),
                    true,
                    false,
                    R.id.troubleshootFiosFwaFragment
                )
            }
            6 -> {
                ea_2.T((binding as VerifyPhoneNumberBinding).wrongVerificationCode)
            }
            8 -> {
                val fragment = a as ConnectedDevicesDetailsFragment
                (binding as AlertDialogBuilder)
                    .setTitle(R.string.remove_device_dialog_header)
                    .setMessage(R.string.remove_last_device_desc)
                    .setCancelable(false)
                    .setPositiveButton(R.string.yes_name_text, DialogClickListener(7, fragment))
                    .setNegativeButton(R.string.cancel, DialogClickListenerNoAction(13))
            }
            else -> throw IllegalStateException("BindingActionLambda kind $kind is not known")
        }
    }
}
