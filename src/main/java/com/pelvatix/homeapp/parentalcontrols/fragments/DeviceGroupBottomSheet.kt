package com.pelvatix.homeapp.parentalcontrols.fragments

import androidx.core.os.bundleOf
import com.pelvatix.homeapp.common.view.RoundedBottomSheetDialogFragment
import com.pelvatix.homeapp.networkmanagament.devices.adapter.ParentalControlAdapter.DeviceGroupStatus

/**
 * The options of one device group (pause, unpause, schedules, details). The group's status comes
 * in the "groupStatus" argument; the option picked goes back to the opener as the
 * "bottomSheetAction" of the "bottomSheetResult" fragment result.
 */
class DeviceGroupBottomSheet : RoundedBottomSheetDialogFragment() {

    enum class DeviceGroupBottomSheetAction {
        PAUSE,
        UNPAUSE,
        TURN_OFF_DOWNTIME,
        DEVICE_GROUP_DETAIL,
        ADJUST_PAUSE_SCHEDULE,
        ADJUST_DOWNTIME_SCHEDULE,
    }

    /** The sheet's navigation arguments, read from its arguments when first asked for. */
    val argsDelegate: Lazy<app.parentalcontrols.ui.DeviceGroupBottomSheetArgs> =
        androidx.navigation.NavArgsLazy(app.parentalcontrols.ui.DeviceGroupBottomSheetArgs::class) { requireArguments() }

    /** Null when the argument is missing. */
    val groupStatus: DeviceGroupStatus?
        get() = arguments?.getString("groupStatus")?.let { status ->
            DeviceGroupStatus.entries.firstOrNull { it.name == status }
        }

    /** Hands [action] to the opener and closes the sheet. */
    fun selectAction(action: DeviceGroupBottomSheetAction) {
        parentFragmentManager.setFragmentResult("bottomSheetResult", bundleOf("bottomSheetAction" to action.name))
        dismiss()
    }
}
