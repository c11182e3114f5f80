package com.pelvatix.homeapp.networkmanagament.equipment.fragment

import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.CommonUtils

/** Shows the equipment's tooltip (the text of the model line's info icon) in a bottom sheet. */
fun ExtenderLedBrightnessFragment.showBottomSheetDialog() {
    val context = requireContext()
    val padding = (16 * resources.displayMetrics.density).toInt()
    val text = TextView(context).apply {
        setPadding(padding, padding, padding, padding)
        text = getString(R.string.acc_router_tooltip_text, CommonUtils.getDeviceTypeLabel(true))
    }
    BottomSheetDialog(context).apply { setContentView(text) }.show()
}
