package actions

import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.altaza.setup.view.fragment.SupportedDevicesFragment
import app.binding.SupportedDevicesBinding

/**
 * A block run on a screen's binding; [kind] 24 (supported devices of the motion setup): the count
 * of devices chosen is shown, and enabling is possible only with at least one.
 */
class FragmentAction(val kind: Int, val fragment: SupportedDevicesFragment) : (SupportedDevicesBinding) -> Unit {
    override fun invoke(binding: SupportedDevicesBinding) {
        val count = fragment.countDevices()
        binding.selectedText.text = "$count ${fragment.getString(R.string.selected_label)}"
        binding.enableDeviceBtn.isEnabled = count > 0
    }
}
