/*
 * Reacts to values handed to ConnectedDevicesDetailsFragment, with the integer mode fixed at
 * construction choosing the reaction. The reactions cover a finished delete, the remove-device
 * dialog, paused-internet results, loaded device details, a parental-control list, a conflict
 * check and device-detail states. Each branch casts its argument to the type its mode expects, so
 * a mode paired with the wrong argument throws. Wrapped events are opened with consume, and a null
 * result skips the work. ASSIGN_DEVICE_EVENT hands its payload to a new instance in
 * ASSIGN_DEVICE_ACTION mode, which runs the else branch.
 */
package app.devices2

import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.google.android.gms.internal.mlkit_vision_barcode.i9_2
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.homeautomation.util.HomeAutomationUtils
import com.pelvatix.homeapp.networkmanagament.devices.fragment.ConnectedDevicesDetailsFragment
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails
import com.pelvatix.vz_crsp_sdk_lib.model.DeleteDeviceResponse
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlListResponse
import com.pelvatix.homeapp.R
import app.tasks.AlertDialogBuilder
import app.result.ResultData
import lorvolia.ConnectedDevicesLog
import app.dialogs.DialogClickListener
import app.dialog.DialogClickListener as DialogClickListenerNoAction
import app.parentalcontrol.EQTemplateActionWithEnableDisableState
import androidx.lifecycle.lifecycleScope

/**
 * Any mode other than 0 to 6 falls to the else branch, which casts its argument to
 * DeviceDetailState.
 */
private const val DEVICE_REMOVED = 0
private const val REMOVE_DEVICE_DIALOG = 1
private const val INTERNET_PAUSED_STATE = 2
private const val DEVICE_DETAILS = 3
private const val PARENTAL_CONTROL_LIST = 4
private const val CONFLICT_CHECK = 5
private const val ASSIGN_DEVICE_EVENT = 6
private const val ASSIGN_DEVICE_ACTION = 7

/**
 * Instances are passed where an (Any?) -> Unit callback is expected, so one instance serves only
 * the single kind of value its mode names.
 */
class ConnectedDevicesAction(
    val fragment: ConnectedDevicesDetailsFragment,
    val mode: Int,
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        val fragment = this.fragment
        when (mode) {
            DEVICE_REMOVED -> {
                // The cast only checks the type, and the response content is ignored, so any
                // delete response pops the screen; a null argument fails this non-null cast.
                arg as DeleteDeviceResponse
                fragment.popBackStack()
            }

            REMOVE_DEVICE_DIALOG -> {
                (arg as AlertDialogBuilder)
                    .setTitle(R.string.remove_device_dialog_header)
                    .setMessage( R.string.remove_device_dialog_body )
                    .setCancelable( false )
                    .setPositiveButton( R.string.yes_name_text , DialogClickListener(7, fragment))
                    .setNegativeButton( R.string.cancel , DialogClickListenerNoAction(13) )
            }

            INTERNET_PAUSED_STATE -> {
                // Both a null event and a null result from consume leave the paused state
                // untouched.
                val state = (arg as ConsumableEvent<ResultData?>?)
                    ?.consume()
                state?.let {
                    fragment.networkViewModel.setInternetPaused(
                        state.status == HomeAutomationUtils.Status.SUCCESS && state.data == true
                    )
                    // Clearing the LiveData after handling means a newly attached observer is not
                    // handed this same result again.
                    fragment.networkViewModel.internetPausedEvent.value = null
                }
            }

            DEVICE_DETAILS -> {
                fragment.apply {
                    // The field is assigned even when null, so a null argument clears the previous
                    // details, while binding is refreshed only for non-null ones.
                    deviceDetails = (arg as DeviceDetails?)
                    deviceDetails?.let { dd2 ->
                        withBinding(DeviceDetailsBinder(this, dd2, 0))
                    }
                }
            }

            PARENTAL_CONTROL_LIST -> {
                (arg as ConsumableEvent<ParentalControlListResponse?>)
                    .consume()?.also { response ->
                        fragment.hideProgress()

                        fragment.connectedDeviceInfoAdapter?.apply {
                            label = response.parentalControlId
                            ownerName = response.name
                            notifyDataSetChanged()
                        }
                        fragment.connectedDeviceInfoAdapter?.apply {
                            // Drop the leading "pauseinternet" actions
                            items = items.toMutableList().dropWhile { item ->
                                (item as EQTemplateActionWithEnableDisableState).action.id == "pauseinternet"
                            }.toList()
                            this.notifyDataSetChanged()
                        }
                        // After the list is applied, both the screen's devices and this device's
                        // details are fetched again.
                        fragment.deviceDetailsViewModel.fetchDevicesForScreen(fragment.preferences)
                        fragment.fetchDeviceDetails(true)
                    }
            }

            CONFLICT_CHECK -> {
                // A null from consume leaves progress as it was; true shows progress and false
                // hides it.
                val isConflict = (arg as ConsumableEvent<Boolean?>).consume()
                if (isConflict != null) {
                    if (isConflict) {
                        fragment.showProgress(null)
                    } else {
                        fragment.hideProgress()
                    }
                }
            }

            // consumeWith passes the payload to a fresh instance in ASSIGN_DEVICE_ACTION mode, so
            // the else branch below handles it.
            ASSIGN_DEVICE_EVENT -> {
                (arg as ConsumableEvent<DeviceDetailState>)
                    .consumeWith(
                        ConnectedDevicesAction(fragment, ASSIGN_DEVICE_ACTION)
                    )
            }

            else -> {
                // Only DeviceByMac and ParentalControlListState are matched; any other
                // DeviceDetailState does nothing.
                when (val action = arg as DeviceDetailState) {
                    is DeviceByMac -> {
                        ea_2.K(
                            fragment,
                            ConnectedDevicesLog.deviceDetailsDirections(action.mac, false),
                            null
                        )
                    }

                    is ParentalControlListState -> {
                        // DeviceGroupSaveLambda gets the response and the fragment, and is run
                        // against the fragment's lifecycleScope.
                        i9_2.m(
                            fragment.lifecycleScope,
                            null,
                            null,
                            DeviceGroupSaveLambda(action.parentalControlListResponse, fragment, null),
                            3
                        )
                    }
                }
            }
        }
    }
}
