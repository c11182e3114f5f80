/*
 * Handles the two buttons of the disable-6 GHz sheet. Mode 0 sets isGoldenDisable to true and any
 * other mode sets it to false. Both then dismiss the sheet, so the flag is always set before
 * dismissal.
 */
package app.wifi.fragments

import android.view.View
import com.pelvatix.homeapp.networkmanagament.wifi.view.fragments.DisableSixGHzBottomSheet

class SixGHzDisableClickListener(private val sheet:DisableSixGHzBottomSheet, private val mode:Int):View.OnClickListener {
    override fun onClick(view:View) {
        when (mode) {
            0 -> {
                sheet.isGoldenDisable = true
                sheet.dismiss()
            }
            else -> {
                sheet.isGoldenDisable = false
                sheet.dismiss()
            }
        }
    }
}
