package observers

import android.view.View
import app.binding.DeviceDetailsUpdateDialogBinding
import com.pelvatix.homeapp.common.view.ErrorEvent
import com.pelvatix.homeapp.networkmanagament.devices.fragment.DeviceDetailsUpdateDialogFragment

/**
 * Kind 18: an error event of the device details dialog. The progress is hidden and save can be
 * pressed again, so the user can retry.
 */
class ErrorStateCallback(
    val kind: Int,
    val binding: DeviceDetailsUpdateDialogBinding,
    val fragment: DeviceDetailsUpdateDialogFragment,
) : (ErrorEvent) -> Unit {
    override fun invoke(event: ErrorEvent) {
        binding.progressBar.visibility = View.GONE
        binding.saveButton.isEnabled = true
    }
}
