package app.binding2

import android.text.Editable
import android.text.TextWatcher
import app.binding.VerifyPhoneNumberBinding
import com.pelvatix.homeapp.altaza.settings.view.fragment.VerifyPhoneNumberFragment

/**
 * Watches the code field of the phone verification screen ([kind] 0): the submit button is enabled
 * while a code is entered, and its spoken description follows.
 */
class VerifyPhoneTextWatcher(
    val kind: Int,
    val binding: VerifyPhoneNumberBinding,
    val fragment: VerifyPhoneNumberFragment,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        binding.submitButton.isEnabled = !s.isNullOrBlank()
        fragment.setupAccessibility(binding)
    }
}
