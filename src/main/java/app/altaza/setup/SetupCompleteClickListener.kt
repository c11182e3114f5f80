package app.altaza.setup

import android.view.View
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.altaza.setup.view.fragment.SetupCompleteFragment

/**
 * action picks the button: 0 (primary) opens the AltaZa dashboard, any other value (secondary)
 * opens the notification settings.
 */
class SetupCompleteClickListener(val fragment: SetupCompleteFragment, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> ea_2.L(fragment, R.id.altaZaDashboardFragment, null, null)
            else -> ea_2.L(fragment, R.id.notificationLandingFragment, null, null)
        }
    }
}
