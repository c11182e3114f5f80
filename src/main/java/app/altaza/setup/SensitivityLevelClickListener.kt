package app.altaza.setup

import android.view.View
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.altaza.setup.view.fragment.SensitivityLevelFragment
import androidx.navigation.fragment.findNavController

/**
 * The buttons of the sensitivity level screen: 0 and 1 save the chosen level (from the setup flow
 * and from settings), 2 closes the screen, any other value (next) goes on to the end of setup.
 */
class SensitivityLevelClickListener(val fragment: SensitivityLevelFragment, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0, 1 -> fragment.saveLevel()
            2 -> fragment.findNavController().popBackStack()
            else -> ea_2.L(fragment, R.id.setupCompleteFragment, null, null)
        }
    }
}
