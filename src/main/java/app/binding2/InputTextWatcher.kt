/*
 * Serves two screens, picked by action: 0 is the add-phone-number field and any other value is the
 * Wi-Fi name field. For phone input, afterTextChanged reports a modify event and matches the whole
 * text against a phone pattern. It then enables submit only on a match and swaps the field
 * background. For Wi-Fi input, onTextChanged marks the Wi-Fi view as modified and refreshes the
 * fragment's actions, error and accessibility label, while afterTextChanged cuts the name to 32
 * characters.
 */
package app.binding2

import android.text.Editable
import android.text.TextWatcher
import androidx.compose.ui.platform.t_2
import analytics.ScreenActionTracker
import app.binding.AddPhoneNumberBinding
import app.binding.EditWifiDetailsBinding
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.view.BaseFragment
import com.pelvatix.homeapp.altaza.settings.view.fragment.AddPhoneNumberFragment
import com.pelvatix.homeapp.networkmanagament.wifi.view.fragments.EditWifiDetailsFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import accessibility.ComposeExtensions
import androidx.viewbinding.ViewBinding

class InputTextWatcher(
    val fragment: BaseFragment<*>,
    val phoneBinding: ViewBinding,
    val wifiBinding: ViewBinding,
    val action: Int
) : TextWatcher {
    /**
     * Called when text is modified within the input field.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (action) {
            0 -> {}  // no-op for phone fields
            else -> {
                // In this branch phoneBinding must be an EditWifiDetailsBinding and fragment an
                // EditWifiDetailsFragment, or the casts throw.
                val wifiBinding = phoneBinding as EditWifiDetailsBinding
                val frag = fragment as EditWifiDetailsFragment
                // This is a class-level flag, not a per-instance one; it is set on every change
                // and nothing here resets it.
                EditWifiDetailsFragment.isWifiViewModified = true
                frag.performClickActions(wifiBinding)
                frag.showError(wifiBinding)
                val message = frag.getString(R.string.wifi_name_acc)
                ComposeExtensions.setAccessibilityDelegate(
                    wifiBinding.edtWifiName,
                    t_2(true, message, "")
                )
            }
        }
    }

    /**
     * Called before text is changed.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Called after text is changed.
     */
    override fun afterTextChanged(s: Editable?) {
        when (action) {
            0 -> {
                // Validate phone number entered
                val frag = fragment as AddPhoneNumberFragment
                (frag.performanceTimer as ScreenActionTracker)
                    .reportModify(VZAnalyticConstants.Value.PhoneNumberTextField)
                val phoneBinding = phoneBinding as AddPhoneNumberBinding
                val duplicateText = (wifiBinding as AddPhoneNumberBinding).duplicatePhoneNumber
                // matches requires the whole string to fit one of two forms: ten digits,
                // optionally after 0 or +91, or exactly ten digits after +1. So 0 followed by ten
                // digits passes, while nine digits or a number with spaces fails.
                val isValid = s.toString().matches(
                    "(^([0]|\\+91)?\\d{10})|(^(\\+1)\\d{10})".toRegex()
                )
                phoneBinding.submitButton.setEnabled(isValid)
                ea_2.z(duplicateText)
                when {
                    !isValid -> {
                        phoneBinding.phoneInput.background = frag.resources
                            .getDrawable(R.drawable.rectangle_error_background_wifi, null)
                        ea_2.T(phoneBinding.validPhoneNumber)
                    }
                    else -> {
                        phoneBinding.phoneInput.background = frag.resources
                            .getDrawable(R.drawable.rectangle_black_border_focused, null)
                        ea_2.z(phoneBinding.validPhoneNumber)
                    }
                }
            }
            else -> {
                // Limit WiFi name length
                if (s != null) {
                    val binding = wifiBinding as EditWifiDetailsBinding
                    // For example, pasting 40 characters deletes positions 32 to 39 and leaves 32;
                    // shorter input is left alone.
                    if (s.length > 32) {
                        // The listener is detached first so setText does not re-enter
                        // afterTextChanged, then reattached; the cursor is placed at the end,
                        // position 32.
                        binding.edtWifiName.removeTextChangedListener(this)
                        s.delete(32, s.length)
                        binding.edtWifiName.setText(s)
                        binding.edtWifiName.setSelection(32)
                        binding.edtWifiName.addTextChangedListener(this)
                    }
                }
            }
        }
    }
}
