/*
 * On a click, parses a fixed deep-link URI and passes it, together with the fragment's host
 * activity, to ea_2.R.
 */
package app.equipment.ui

import android.net.Uri
import android.view.View
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.RestartRouterFragment

/**
 * Opens the troubleshoot tab through its deep link.
 */
class TroubleshootClickListener(
    private val fragment: RestartRouterFragment,
    private val pathKey: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val uri: Uri = Uri.parse("exampleapp://tab-troubleshoot")
        // requireActivity throws IllegalStateException if the fragment is not attached when the
        // click arrives.
        val activity = fragment.requireActivity()
        ea_2.R(activity, uri, null)
    }
}
