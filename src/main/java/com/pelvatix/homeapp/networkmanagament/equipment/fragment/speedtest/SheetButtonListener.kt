/*
 * Handles the speed-test sheet's button clicks: type 0 dismisses the sheet, then invokes its run
 * callback; any other type only dismisses it.
 */
package com.pelvatix.homeapp.networkmanagament.equipment.fragment.speedtest

import android.view.View

class SheetButtonListener(
    private val sheet: SpeedTestBottomSheet,
    private val listenerType: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (listenerType) {
            0 -> {
                sheet.dismiss()
                sheet.onSpeedRun()
            }

            else -> sheet.dismiss()
        }
    }
}
