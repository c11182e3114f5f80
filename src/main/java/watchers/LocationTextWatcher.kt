package watchers

import android.text.Editable
import android.text.TextWatcher
import com.pelvatix.homeapp.networkmanagament.devices.fragment.DeviceDetailsUpdateDialogFragment

/**
 * Kind 1: the custom location of the device details dialog. Save is enabled while the typed
 * location is valid and differs from [initialLocation].
 */
class LocationTextWatcher(
    val kind: Int,
    val fragment: DeviceDetailsUpdateDialogFragment,
    val initialLocation: String,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val binding = fragment.binding ?: return
        binding.saveButton.isEnabled =
            fragment.isLocationValid() && s.toString().trim() != initialLocation
    }
}
