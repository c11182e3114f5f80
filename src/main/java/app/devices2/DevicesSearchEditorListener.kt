/*
 * Starts a device search when the keyboard's Go action fires and the search field holds
 * non-whitespace text.
 */
package app.devices2

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.binding.DevicesSearchBinding
import com.pelvatix.homeapp.networkmanagament.devices.fragment.DevicesSearchFragment

class DevicesSearchEditorListener(
    val binding: DevicesSearchBinding,
    val fragment: DevicesSearchFragment
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_GO) {
            if (!binding.searchEditDevices.text.toString().isBlank()) {
                fragment.withBinding(DevicesSearchAction(fragment, null, 0))
            }
        }
        // Returning false leaves the action unconsumed, so default editor handling still runs.
        return false
    }
}
