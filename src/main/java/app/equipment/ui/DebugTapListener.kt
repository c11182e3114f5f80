package app.equipment.ui

import android.view.View
import app.equipment.router.DebugModeLambda
import com.pelvatix.homeapp.common.utils.AppPreferences
import com.pelvatix.homeapp.common.utils.CommonUtils as AppUtils2
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.RouterEquipmentPageFragment

/**
 * On the fifth tap, stores the debug mode flag and launches [DebugModeLambda]
 * in the view model.
 */
class DebugTapListener(
    private val fragment: RouterEquipmentPageFragment
) : View.OnClickListener {

    private var clickCount = 0

    override fun onClick(view: View) {
        // The count keeps rising past five, so later taps do nothing. The action runs once per
        // listener instance.
        if (++clickCount == 5) {
            val viewModel = fragment.viewModel
            AppPreferences.getPreferences().putBoolean(AppPreferences.DEBUG_MODE_KEY, true)
            AppUtils2.launchInScope(viewModel, DebugModeLambda(viewModel, null))
        }
    }
}
