package app.binding2

import android.text.Editable
import android.text.TextWatcher
import app.binding.EditWifiDetailsBinding
import com.pelvatix.homeapp.networkmanagament.wifi.view.fragments.EditWifiDetailsFragment

/**
 * Watches the Wi-Fi password field of the edit screen: every edit marks the screen as modified
 * and re-checks the form (errors, save button). [kind] names the field it serves.
 */
class PasswordTextWatcher(
    val kind: Int,
    val fragment: EditWifiDetailsFragment,
    val binding: EditWifiDetailsBinding
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        EditWifiDetailsFragment.isWifiViewModified = true
    }

    override fun afterTextChanged(s: Editable?) {
        fragment.refreshState(binding)
    }
}
