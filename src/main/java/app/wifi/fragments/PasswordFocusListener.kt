/*
 * When the attached view loses focus, focusState is reset to 0 and the form state is refreshed;
 * gaining focus does nothing. EditWifiDetailsLambda attaches it to the wifi name field.
 */
package app.wifi.fragments

import android.view.View
import app.binding.EditWifiDetailsBinding
import com.pelvatix.homeapp.networkmanagament.wifi.view.fragments.EditWifiDetailsFragment

class PasswordFocusListener(private val fragment: EditWifiDetailsFragment, private val binding: EditWifiDetailsBinding):View.OnFocusChangeListener {
    override fun onFocusChange(it: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            fragment.focusState = 0
            fragment.refreshState(binding)
        }
    }
}
