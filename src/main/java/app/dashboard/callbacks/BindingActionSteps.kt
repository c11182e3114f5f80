package app.dashboard.callbacks

import android.graphics.Rect
import app.binding.AssignDevicesBinding
import app.binding.DeviceDetailBinding
import app.parentalcontrols.ui.AssignDevicesStateHandler
import app.devices.binding.RemoveGroupAdapter
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.view.EquipmentOfflineErrorFragment
import com.pelvatix.homeapp.common.view.ToolTipTextView
import com.pelvatix.homeapp.parentalcontrols.fragments.AssignDevicesFragment
import com.pelvatix.vz_common_mw_lib.common.NetworkDeviceCategoryType
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlDevice

/**
 * The offline equipment's tooltip, opened from the info icon of its type line at [display]: it
 * names the [type] of equipment, as the router page's tooltip does, and is announced.
 */
internal fun showEquipmentTypeToolTip(binding: DeviceDetailBinding, type: NetworkDeviceCategoryType, fragment: EquipmentOfflineErrorFragment, display: Rect) {
    val tip = fragment.getString(R.string.acc_router_tooltip_text, type.name.lowercase())
    val icon = (binding.includedRow.lastView as ToolTipTextView).iconView
    icon.announceForAccessibility("${fragment.getString(R.string.tooltip_opened)},$tip")
    fragment.showToolTip(icon, display, headerText = tip)
}

/** The devices pending for the group fill the assigned list, and the screen's state follows. */
internal fun showPendingDevices(binding: AssignDevicesBinding, fragment: AssignDevicesFragment, devices: List<ParentalControlDevice>) {
    (binding.assignedDevicesRecyclerView.adapter as RemoveGroupAdapter).submitList(devices)
    fragment.withBinding(AssignDevicesStateHandler(fragment, 1))
}
