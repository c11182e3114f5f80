/*
 * Handles two settings-screen callbacks, chosen by kind: kind 0 passes the heading view and the
 * manage-settings text to x0_2.x. Any other kind takes a SettingsState, shows or hides progress
 * from it, and rebuilds the menu list through SettingsListSetupHandler.
 */
package app.altaza.callbacks

import app.binding.FragmentAltaZaSettingsBinding
import app.altaza.SettingsState
import com.google.crypto.tink.shaded.protobuf.x0_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.altaza.activitydashboard.view.fragment.AltaZaSettingsFragment

class SettingsResultHandler(private val fragment: AltaZaSettingsFragment, private val kind: Int): Function1<Any?, Unit>{

    override fun invoke(p1: Any?) {
        when(kind) {
            0 -> {
                val binding = p1 as FragmentAltaZaSettingsBinding
                x0_2.x(false, fragment.getString(R.string.manage_settings), ",heading", binding.heading)

            }
            else -> {
                val state = p1 as SettingsState
                if (state.progress){
                    fragment.showProgress(null)
                } else {
                    fragment.hideProgress()
                }
                // A missing menu gives an empty list, and a missing response gives a false status
                // for the adapter.
                val menuList = state.settingsMenu?.menuList?.toList() ?: listOf()
                val status = state.haResponse?.status ?: false
                fragment.withBinding(SettingsListSetupHandler(fragment, status, menuList))
            }
        }
    }

}
