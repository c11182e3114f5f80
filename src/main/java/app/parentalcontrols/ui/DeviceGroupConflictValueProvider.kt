/*
 * Returns one of the conflict sheet's arguments on each call, reading args anew each time: mode 0
 * gives conflictType, 1 gives pausedDevices, 2 gives totalDevices, and any other mode gives
 * parentalControlId.
 */
package app.parentalcontrols.ui

import com.pelvatix.homeapp.parentalcontrols.fragments.DeviceGroupConflictBottomSheet

class DeviceGroupConflictValueProvider(
    private val sheet: DeviceGroupConflictBottomSheet,
    private val mode: Int
) : () -> Any {
    override fun invoke(): Any = when (mode) {
        0 -> {
            sheet.args.conflictType
        }
        1 -> {
            sheet.args.pausedDevices
        }
        2 -> {
            sheet.args.totalDevices
        }
        else -> {
            sheet.args.parentalControlId
        }
    }
}
