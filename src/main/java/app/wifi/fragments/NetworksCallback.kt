/*
 * Groups the networks screen's callbacks into one function object whose caseId picks the branch.
 * Each branch casts its argument to the class it expects, so an argument of the wrong class fails
 * at the cast. Cases chain by building new instances: case 0 passes case 5 to the event, and case
 * 5 passes case 4 to withBinding. Cases 3 and the sharing branch also read and reset state held on
 * the fragment and its view model.
 */
package app.wifi.fragments

import android.widget.Toast
import analytics.ScreenActionTracker
import app.home.RouterOffLineBannerData
import app.home.SuccessBannerData
import app.binding.TabPagerTertiaryBinding
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.google.android.gms.internal.mlkit_vision_barcode.i9_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.networkmanagament.wifi.view.fragments.NetworksFragment
import com.pelvatix.homeapp.networkmanagament.wifi.viewmodel.NetworkBannerType
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.Value
import com.pelvatix.vz_crsp_sdk_lib.model.Wifi
import coroutines.Dispatchers as CoroutineContexts
import lifecycle.LifecycleScopes
import app.wifi.NetworkTab
import app.devices2.FunctionObserver
import app.logs.trigger.SonWifiSync

/**
 * Callbacks used by [NetworksFragment], selected by [caseId]:
 *
 * 0 = consumes an event and then starts the Wi-Fi settings update (5)
 * 1 = observes the view model's SON settings with the given network tabs
 * 2 = shows the Wi-Fi update failure banner
 * 3 = applies or reverts a pending Wi-Fi toggle
 * 4 = shows the Wi-Fi update success banner
 * 5 = starts the Wi-Fi settings update
 * 6 = opens the Wi-Fi edit screen
 * other = opens Wi-Fi password sharing
 */
class NetworksCallback(
    val fragment: NetworksFragment,
    val caseId: Int
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?) {
        when (caseId) {
            // The event's payload reaches case 5, whose cast requires a Boolean.
            0 -> (p as ConsumableEvent<Boolean>)
                .consumeWith(NetworksCallback(fragment, 5))


            1 -> (p as List<Wifi>).run {
                // Removing the owner's earlier observers first keeps repeated calls from stacking
                // several sonSettings observers, each holding an older Wi-Fi list.
                fragment.viewModel.sonSettings.removeObservers(fragment.viewLifecycleOwner)
                fragment.viewModel.sonSettings.observe(
                fragment.viewLifecycleOwner,
                FunctionObserver(NetworksFragmentLambda(this, fragment), 11))
            }

            2 -> (p as TabPagerTertiaryBinding).run {
                with(fragment) {
                    viewModel.clearRemainingTime()
                    // The banner type is set before the adapter item at bannerIndex is refreshed.
                    // This way the refreshed item, and NetworkBannerUpdater's check, see
                    // WifiUpdateFailed and leave this banner in place.
                    viewModel.setBannerType(NetworkBannerType.WifiUpdateFailed)
                    adapter?.refreshItem(
                        viewModel.bannerIndex
                    )
                    adapter?.inflateBanner(layoutInflater)?.let {
                        showBanner(it, RouterOffLineBannerData(
                            getString(R.string.something_went_wrong_msg),
                            getString(R.string.something_went_wrong_desc),
                            R.string.troubleshoot_label,
                            Value.NotificationTroubleshootButton,
                            ),
                            true, true, R.id.troubleshootFiosFwaFragment
                        )
                    }
                    hideProgress()
                }
            }

            3 -> {
                // True disables the fragment's selected Wi-Fi and, while a refresh and an update
                // are both pending, launches SonWifiSync for the view model's selected Wi-Fi with
                // false. False sets the stored switch back to checked.
                if (p as Boolean) {
                    fragment.selectedWifi?.let {
                        fragment.setWifiEnabled(it, false)
                        fragment.viewModel.apply {
                            if (pendingRefresh && pendingUpdate)
                                selectedWifi?.let { selected ->
                                    CommonUtils.launch(this, SonWifiSync(this, selected.wifiId, false, null))
                                }
                        }
                    }
                } else fragment.useSheet?.isChecked = true
                // Both fields are cleared whatever the answer, so the next toggle never acts on a
                // stale selection or switch.
                fragment.selectedWifi = null
                fragment.useSheet = null
            }

            4 -> (p as TabPagerTertiaryBinding).run {
                with(fragment) {
                    // WifiUpdateSuccess also makes NetworkBannerUpdater skip its offline checks
                    // while this banner stands.
                    viewModel.setBannerType(NetworkBannerType.WifiUpdateSuccess)
                    adapter?.inflateBanner(layoutInflater)?.let {
                        showBanner(
                            it, SuccessBannerData(getString(R.string.wifi_update_settings_success)),
                            showClose = true,
                        )
                    }
                }
            }

            5 -> {
                // The cast checks the type only; the Boolean's value is not used.
                p as Boolean
                fragment.showProgress(null)
                // The success banner is requested through withBinding first. Then
                // UpdateWifiSettingsTask is passed to i9_2.m together with the view lifecycle
                // scope and the background context.
                fragment.withBinding(NetworksCallback(fragment, 4))
                i9_2.m(
                    LifecycleScopes.scopeOf(fragment.viewLifecycleOwner),
                    CoroutineContexts.background,
                    null,
                    UpdateWifiSettingsTask(fragment, null),
                    2
                )
            }

            6 -> (p as Wifi).apply {
                (fragment.performanceTimer as ScreenActionTracker).reportClick(Value.EditWiFiButton)
                // The type text wraps the frequency type's display name in parentheses; a display
                // name of 5 GHz gives "(5 GHz)". enableAfterSave is passed as false.
                ea_2.M(fragment, ActionWifiManagementToEditWifiDetails(wifiId, "("+ getFrequencyType().displayName() + ")", false))


            }

            else -> (p as Wifi).apply {
                // endTimeMillis is reset to -1 whether or not a password exists. When key is null,
                // no action is built and a short toast is shown instead.
                fragment.viewModel.endTimeMillis = -1
                (fragment.performanceTimer as ScreenActionTracker).reportClick(Value.ShareWiFiButton)
                if (key != null){
                    ea_2.M(fragment, ActionWifiManagementToSharePassword(wifiId))
                }
                else
                    Toast.makeText(
                    fragment.requireContext(),
                    "Password is not available",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
