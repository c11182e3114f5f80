package app.altaza.setup

import android.view.View
import com.pelvatix.homeapp.altaza.setup.view.fragment.CompatibleDeviceFragment
import androidx.navigation.fragment.findNavController

/**
 * The close icon (action 0) and the title (any other action) of the compatible devices screen:
 * both go back to the previous step.
 */
class CompatibleDeviceClickListener(val fragment: CompatibleDeviceFragment, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.findNavController().popBackStack()
    }
}
