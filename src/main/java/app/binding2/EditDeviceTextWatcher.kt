/*
 * Validates the edit-device text fields as the user types. Mode 0 checks the device name; any
 * other mode checks the room name and also reports a modify event. Each check compares the field
 * length with the fragment's maxNameLength. When the check fails it shows an error text, an error
 * icon and an error border, and it restores the normal underline once a shown error no longer
 * applies. Both paths end by passing an EditDeviceBindingAction with 1 to the fragment's
 * withBinding.
 */
package app.binding2

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.camera.core.impl.utils.executor.h_2
import analytics.ScreenActionTracker
import app.binding.EditDeviceBinding
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.altaza.settings.view.fragment.SettingsEditDeviceFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants

/**
 * Text watcher for Edit Device screen.
 * - mode 0: Device name
 * - other modes: Room name
 */
class EditDeviceTextWatcher(
    val fragment: SettingsEditDeviceFragment,
    val binding: EditDeviceBinding,
    val mode: Int
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, idx: Int, size: Int, cnt: Int) {}

    override fun onTextChanged(s: CharSequence?, idx: Int, size: Int, cnt: Int) {}

    /**
     * Only afterTextChanged does any work, so validation sees the full edited text.
     */
    override fun afterTextChanged(e: Editable?) {
        when (mode) {
            0 -> handleDeviceNameChange()
            else -> handleRoomNameChange()
        }
    }

    private fun handleDeviceNameChange() = binding.apply {
        val len = deviceNameInput.text.length
        val limit = fragment.maxNameLength
        val input: View = deviceNameInput
        val err = deviceNameErrorText
        val ico = deviceNameErrorIcon

        // If maxNameLength were 16, a 17-character name would show the error, and trimming it back
        // to 16 would hide the error on the next change.
        when {
            len > limit -> {
                err.visibility = View.VISIBLE
                input.background = h_2.k(fragment.requireContext(), R.drawable.rectangle_error_border)
                ico.visibility = View.VISIBLE
            }

            // The icon doubles as the error flag: if no error is shown and the length is fine,
            // nothing is touched.
            ico.visibility == View.VISIBLE -> {
                err.visibility = View.GONE
                input.background = h_2.k(fragment.requireContext(), R.drawable.rectangle_grey_black_bottom)
                ico.visibility = View.GONE
            }
        }
        fragment.withBinding(EditDeviceBindingAction(fragment, 1))
    }

    private fun handleRoomNameChange() = binding.apply {
        // Log modification using the analytics tracker.
        (fragment.performanceTimer as ScreenActionTracker)
            .reportModify(VZAnalyticConstants.Value.CustomRoomNameTextField)

        val len = roomNameInput.text.length
        val limit = fragment.maxNameLength
        val ico = roomNameErrorIcon
        val input: EditText = roomNameInput
        val err: TextView = roomNameErrorText

        // Branch order sets priority: an over-long name that is also predefined shows the length
        // message, not the duplicate one.
        when {
            len > limit -> {
                err.visibility = View.VISIBLE
                err.setText(R.string.error_room_name_char_limit_16)
                input.setBackgroundResource(R.drawable.rectangle_error_border)
                ico.visibility = View.VISIBLE
            }

            fragment.isPredefinedRoom(input.text.toString()) -> {
                err.visibility = View.VISIBLE
                err.setText(R.string.error_room_duplicate)
                input.setBackgroundResource(R.drawable.rectangle_error_border)
                ico.visibility = View.VISIBLE
            }

            // Here the error text, rather than the icon, decides whether a shown error needs
            // clearing.
            err.visibility == View.VISIBLE -> {
                err.visibility = View.GONE
                input.setBackgroundResource(R.drawable.rectangle_grey_black_bottom)
                ico.visibility = View.GONE
            }
        }
        fragment.withBinding(EditDeviceBindingAction(fragment, 1))
    }
}
