/*
 * Click listener for the Wi-Fi-off confirmation sheet. Case 0 marks the sheet confirmed and
 * dismisses it, while any other case only dismisses it and leaves confirmed as it was.
 */
package app.wifi.fragments

import android.view.View
import com.pelvatix.homeapp.networkmanagament.wifi.view.fragments.WifiOffConfirmationBottomSheet

class WifiOffDialogClickListener(
    private val sheet: WifiOffConfirmationBottomSheet,
    private val caseIndex: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (caseIndex) {
            0 -> {
                // confirmed is set first, so it already holds when dismiss runs.
                sheet.confirmed = true
                sheet.dismiss()
            }
            else -> {
                sheet.dismiss()
            }
        }
    }
}
