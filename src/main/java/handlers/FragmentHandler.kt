package handlers

import android.widget.CompoundButton
import app.equipment.router.AutomaticSettingsSaver
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.SaveRouterSettingsFragment

/**
 * Kind 1: the automatic-save switch of [fragment]. Turning it on or off sends the new setting to
 * the router, with the progress shown until the result arrives.
 */
class FragmentHandler(
    val kind: Int,
    val fragment: SaveRouterSettingsFragment,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        fragment.showProgress(null)
        val viewModel = fragment.viewModel
        CommonUtils.launchInLifecycle(viewModel) {
            AutomaticSettingsSaver(viewModel, isChecked).save()
        }
    }
}
