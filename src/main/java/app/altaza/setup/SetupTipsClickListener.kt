package app.altaza.setup

import android.view.View
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.altaza.setup.view.fragment.SetupTipsFragment
import androidx.navigation.fragment.findNavController

/**
 * action picks the view: 0 (the action button) goes on to the supported devices step, any other
 * value (the title) goes back.
 */
class SetupTipsClickListener(val fragment: SetupTipsFragment, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> ea_2.L(fragment, R.id.supportedDevicesFragment, null, null)
            else -> fragment.findNavController().popBackStack()
        }
    }
}
