/*
 * Observes the sensitivity level screen's LiveData, chosen by kind. Kind 0 reacts to the
 * save-completion signal by hiding progress and popping the back stack up to and including this
 * fragment. Any other kind hands the received SensitivityData to the binding as
 * FragmentActionLambda action 11.
 */
package app.binding2

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.altaza.settings.view.fragment.SettingsSensitivityLevelFragment
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.SensitivityData
import app.altaza.callbacks.FragmentActionLambda

/** `Observer` implementations used by SettingsSensitivityLevelFragment, selected by [kind]. */
class SensitivityLevelObserver(
    val fragment: SettingsSensitivityLevelFragment,
    val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // The cast only checks that the emission is Unit; it carries no data.
                value as Unit
                with(fragment) {
                    hideProgress()
                    findNavController().popBackStack(R.id.settingsSensitivityLevelFragment, true)
                }
            }

            else -> {
                val it = value as SensitivityData
                with(fragment) {
                    withBinding(FragmentActionLambda(11, this, it))
                }
            }
        }
    }
}
