/*
 * Click handler for the parental controls FAQ sheet that opens the troubleshoot tab URI through
 * the sheet's hosting activity.
 */
package app.devices2

import android.net.Uri
import android.view.View
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.networkmanagament.devices.fragment.ParentalControlFAQBottomSheet

/**
 * Opens the troubleshoot tab from the parental controls FAQ sheet.
 */
class ParentalControlFaqClickListener(
        val fragment: ParentalControlFAQBottomSheet,
        val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Mode 0 and every other value run the same steps, so the mode passed in does not change
        // the outcome.
        when (mode) {
            0 -> {
                val uri = Uri.parse("vzhome://tab-troubleshoot")
                // requireActivity throws IllegalStateException when the sheet is not attached to
                // an activity.
                val activity = fragment.requireActivity()
                ea_2.R(activity, uri, null)
            }

            else -> {
                val uri = Uri.parse("vzhome://tab-troubleshoot")
                val activity = fragment.requireActivity()
                ea_2.R(activity, uri, null)
            }
        }
    }
}
