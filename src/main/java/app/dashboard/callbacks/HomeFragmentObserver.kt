/*
 * Reacts to observed values for the home screen, casting each value to the type its kind expects,
 * so a mismatched value throws ClassCastException. Kind 0 takes an HAResponse, 1 the live activity
 * events, 2 an integer count that may show a banner, and any other kind the enabled-devices list;
 * every kind but 2 passes a follow-up action to fragment.withBinding.
 */
package app.dashboard.callbacks

import androidx.lifecycle.Observer
import app.actions.UiActionFunction
import app.home.BaseActivity
import app.home4.BindingDispatcher
import com.pelvatix.homeapp.app.dashboard.fragments.HomeFragment
import com.pelvatix.homeapp.common.utils.AppPreferences
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.GetLiveActivity
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.HAEnableDevices
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.HAResponse

class HomeFragmentObserver(
    val fragment: HomeFragment,
    val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // The value is unused past the cast, which still rejects any other type.
                val it = value as HAResponse
                fragment.withBinding(BindingDispatcher(20))
            }
            1 -> {
                val it = value as GetLiveActivity
                // Only the most recent event is shown
                if (it.events.isNotEmpty()) {
                    val event = it.events.first()
                    fragment.withBinding(HomeEventBindingAction(event, 0))
                }
            }
            2 -> {
                // The count is checked before compareAndSet, so values below 2 leave the pending
                // flag set, and the banner shows at most once per pending flag; counts 1 then 3
                // show it on 3.
                if ((value as Int) >= 2 && fragment.bannerPending.compareAndSet(true, false)) {
                    (fragment.activity as? BaseActivity)?.showBanner()
                }
            }
            else -> {
                val enabledDevices = value as HAEnableDevices
                // Both lines are logged at error level for tracing, then the devices go to
                // UiActionFunction with kind 7.
                fragment.logger.error("** " + fragment.screenTag + ": enableDevicesObserver() ")
                fragment.logger.error("** Enabled devices's size:  " + enabledDevices.devices.size + " :: highContrastMode: " + AppPreferences.isHighContrastEnabled() + " :: HA state: " + fragment.homeViewModel.remainingTimeLiveData.value + "  ")
                fragment.withBinding(UiActionFunction(7, enabledDevices, fragment))
            }
        }
    }
}
