package watchers

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.binding.DevicesSearchBinding
import app.devices2.DevicesSearchAction
import com.pelvatix.homeapp.networkmanagament.devices.fragment.DevicesSearchFragment

/**
 * Kind 2: the search field of the devices search screen. Each change filters the device list by
 * the typed text (DevicesSearchAction's list update) and shows the clear button while there is
 * text to clear.
 */
class SearchTextWatcher(
    val kind: Int,
    val binding: DevicesSearchBinding,
    val fragment: DevicesSearchFragment,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString().orEmpty()
        binding.clearSearchButton.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
        fragment.withBinding(DevicesSearchAction(fragment, text, 1))
    }
}
