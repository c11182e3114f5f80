package com.pelvatix.homeapp.networkmanagament.equipment.fragment

import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.view.ToolTipTextView

/** Shows the router's tooltip under the icon of the page's serial number line. */
fun RouterEquipmentPageFragment.showToolTip() {
    val anchor = (getBinding()?.sectionBinding?.lastView as ToolTipTextView?)?.iconView ?: return
    showToolTip(anchor, headerText = getString(R.string.acc_router_tooltip_text, CommonUtils.getDeviceTypeLabel(false)))
}
