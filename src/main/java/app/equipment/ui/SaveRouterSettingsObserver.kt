/*
 * Observes settings-save LiveData on the router settings screen and picks a reaction by kind.
 * Kinds 0 and 1 unwrap a ConsumableEvent and act only when consume() returns a value. Kinds 1 and
 * 2 hide the activity's progress first. Kind 2 handles an ApiError, and any other kind passes a
 * settings response straight to the binding.
 */
package app.equipment.ui

import androidx.lifecycle.Observer
import app.dashboard.state.ApiError
import app.home.BaseActivity
import app.altaza.callbacks.FragmentActionLambda
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.SaveRouterSettingsFragment
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.AutomaticSettingsResponseData
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.ManualSettingsResBody
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.SettingsResponseData

class SaveRouterSettingsObserver(
    val fragment: SaveRouterSettingsFragment,
    val kind: Int,
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when(kind) {
            0 ->
                (it as ConsumableEvent<AutomaticSettingsResponseData>).consume()?.run {
                    fragment.withBinding(SaveRouterSettingsCallback(fragment, 0))
                }
            1 -> {
                (it as ConsumableEvent<ManualSettingsResBody?>).run {
                    val activity = fragment.getActivity() as BaseActivity
                    // Progress is hidden before consuming, so it closes even when consume()
                    // returns null.
                    activity.hideProgress()

                    consume()?.also { body ->
                        fragment.withBinding(FragmentActionLambda(28, fragment, body))
                    }
                }
            }
            2 -> {
                // The result of this cast is unused; it only makes a value that is not an ApiError
                // fail here with ClassCastException.
                it as ApiError

                val activity = fragment.getActivity() as BaseActivity
                activity.hideProgress()

                fragment.withBinding(SaveRouterSettingsCallback(fragment, 1))
            }
            else -> {
                fragment.withBinding(FragmentActionLambda(29, it as SettingsResponseData, fragment))
            }
        }
    }
}
