package app.wifi.fragments

import android.view.View
import com.pelvatix.homeapp.networkmanagament.wifi.view.fragments.EnableSixGHzBottomSheet

class EnableSixGHzClickListener(
    private val sheet: EnableSixGHzBottomSheet,
    private val kind: Int,
) : View.OnClickListener {

    /**
     * confirmed is set before dismiss() so anything run on dismissal already sees the choice.
     */
    override fun onClick(v: View?) {
        // Kind 0 accepts, any other kind declines; both close the sheet
        when (kind) {
            0 -> {
                sheet.confirmed = true
                sheet.dismiss()
            }
            else -> {
                sheet.confirmed = false
                sheet.dismiss()
            }
        }
    }
}
