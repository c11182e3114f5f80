/*
 * Runs on a settings item click and picks the destination from the type given at construction: 0
 * uses aboutFragment and any other value uses developerOptions, with the same remaining arguments.
 */
package app.dashboard.callbacks

import android.view.View
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.dashboard.fragments.SettingsFragment

class SettingsClickListener(private val fragment: SettingsFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Navigates to the about screen or to the developer options
        when (type) {
            0 -> ea_2.L(fragment, R.id.aboutFragment, null, null, 6)
            else -> ea_2.L(fragment, R.id.developerOptions, null, null, 6)
        }
    }
}
