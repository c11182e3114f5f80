package app.dashboard.callbacks

import android.net.Uri
import android.os.Bundle
import android.view.View
import app.constants2.AnalyticsTracker
import app.home.ProgressConfig
import app.home2.FetchHaStatusCoroutine
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.google.android.gms.internal.mlkit_vision_barcode.i9_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.dashboard.fragments.HomeFragment
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import navigation.DeviceGroupNavigation as FragmentCompanion
import coroutines.Dispatchers as AppDispatchers
import logging.TaggedLogger
import androidx.navigation.ActionOnlyNavDirections as ActionOnlyDirections
import scopes.LifecycleScopes
import androidx.core.os.bundleOf

/**
 * Click listener for the tiles and buttons of [HomeFragment].
 *
 * Each [action] value selects which clickable view this listener serves.
 *
 * @param fragment The [HomeFragment] instance.
 * @param action Integer constant identifying which view was clicked.
 */
class HomeFragmentClickListener(
    @JvmField val fragment: HomeFragment,
    @JvmField val action: Int
) : View.OnClickListener {

    /** The home screen, under the name the device-group tiles' listener reads. */
    val homeFragment: HomeFragment
        get() = fragment

    /**
     * The clicked view v is ignored and only action picks the branch. Each tracker or logger
     * access is a cast that throws ClassCastException if the fragment's field holds another type.
     */
    override fun onClick(v: View) {
        when (action) {

            0 -> {
                (fragment.analyticsTracker as AnalyticsTracker)
                    .reportClick(VZAnalyticConstants.Value.AltaZaDashboardButton)
                ea_2.R(fragment.requireActivity(), Uri.parse("vzhome://ha_dashboard"), null)
            }

            // Shares the DeviceGroupsCreateNewDeviceGroupButton value with action 10. The log line
            // is written at error level although it only records the tap.
            1 -> {
                (fragment.logger as TaggedLogger).error("HNP -device group tile clicked")
                (fragment.analyticsTracker as AnalyticsTracker)
                    .reportClick(VZAnalyticConstants.Value.DeviceGroupsCreateNewDeviceGroupButton)
                ea_2.M(
                    fragment,
                    ActionOnlyDirections(R.id.action_HomeFragment_to_hnpEnabledBottomSheetFragment)
                )
            }

            2 -> {
                (fragment.analyticsTracker as AnalyticsTracker)
                    .reportClick(VZAnalyticConstants.Value.HeroAreaNetworkTile)
                ea_2.M(
                    fragment,
                    ActionOnlyDirections(R.id.action_HomeFragment_to_network_wifi_management)
                )
            }

            // One tap sends two events, hero device tile and then device list button, and both go
            // out before the device management action id is passed on.
            3 -> {
                (fragment.analyticsTracker as AnalyticsTracker)
                    .reportClick(VZAnalyticConstants.Value.HeroAreaDeviceTile)
                (fragment.analyticsTracker as AnalyticsTracker)
                    .reportClick(VZAnalyticConstants.Value.DeviceGroupsDeviceListButton)
                ea_2.M(
                    fragment,
                    ActionOnlyDirections(R.id.action_HomeFragment_to_network_device_management)
                )
            }

            // The fallback branch also calls onEquipmentTileClicked, but without this log line or
            // analytics event. Any action outside 0 to 16 therefore behaves like an untracked
            // equipment tile.
            4 -> {
                (fragment.logger as TaggedLogger).error("** EquipmentLayout click event  **")
                (fragment.analyticsTracker as AnalyticsTracker)
                    .reportClick(VZAnalyticConstants.Value.HeroAreaEquipmentTile)
                fragment.onEquipmentTileClicked()
            }

            5 -> {
                (fragment.analyticsTracker as AnalyticsTracker)
                    .reportClick(VZAnalyticConstants.Value.ShareWiFiButton)
                val uri = Uri.parse("vzhome://share-wifi")
                ea_2.R(fragment.requireActivity(), uri, null)
            }

            6 -> {
                (fragment.analyticsTracker as AnalyticsTracker)
                    .reportClick(VZAnalyticConstants.Value.TroubleshootButton)
                ea_2.M(fragment, ActionOnlyDirections(R.id.actionTroubleshoot))
            }

            // The speed test destination gets IsHomePageEvent set to true in its bundle. Actions
            // 12, 15 and 16 use the same five-argument ea_2.L shape, ending in 4 or 6.
            7 -> {
                (fragment.analyticsTracker as AnalyticsTracker)
                    .reportClick(VZAnalyticConstants.Value.SpeedTestButton)
                ea_2.L(
                    fragment,
                    R.id.speedTestFragment,
                    bundleOf("IsHomePageEvent" to true),
                    null,
                    4
                )
            }

            8 -> {
                (fragment.analyticsTracker as AnalyticsTracker)
                    .reportClick(VZAnalyticConstants.Value.RestartRouterButton)
                val uri = Uri.parse("vzhome://restart-router")
                ea_2.R(fragment.requireActivity(), uri, null)
            }

            // The log message includes the fragment's logTag. TelviLiaSetupCoroutine is built with
            // the fragment and null, then handed to i9_2.m along with the background dispatcher.
            9 -> {
                (fragment.logger as TaggedLogger).error(
                    "** ${fragment.logTag}: setupTelviLiaCard(): getStartedButton clicked **"
                )
                // Runs the wifi backup setup in the fragment's lifecycle scope
                i9_2.m(
                    LifecycleScopes.of(fragment),
                    AppDispatchers.background,
                    null,
                    TelviLiaSetupCoroutine(fragment, null),
                    2
                )
            }

            // Reports the same event as action 1 but passes the directions from
            // deviceGroupCreateDirections(null), with a null third argument, to ea_2.K.
            10 -> {
                (fragment.logger as TaggedLogger).error("create new parental node clicked")
                (fragment.analyticsTracker as AnalyticsTracker)
                    .reportClick(VZAnalyticConstants.Value.DeviceGroupsCreateNewDeviceGroupButton)
                ea_2.K(fragment, FragmentCompanion.deviceGroupCreateDirections(null), null)
            }

            11 -> {
                (fragment.analyticsTracker as AnalyticsTracker)
                    .reportClick(VZAnalyticConstants.Value.TurnMotionSensingOnButton)
                // The progress display is shown before the coroutine is launched. Nothing in this
                // branch hides it again.
                fragment.showProgress(
                    ProgressConfig(
                        title = "Turning on motion sensing"
                    )
                )
                // The view model is read once, so the launch owner and FetchHaStatusCoroutine
                // receive the same instance; the coroutine also gets null and true.
                val viewModel = fragment.homeViewModel
                CommonUtils.launchInLifecycle(
                    viewModel, FetchHaStatusCoroutine(viewModel, null, true)
                )
            }

            12 -> {
                (fragment.analyticsTracker as AnalyticsTracker)
                    .reportClick(VZAnalyticConstants.Value.AltaZaDashboardButton)
                // The "dashboard" entry holds a fixed text, not screen data. Actions 15 and 16
                // pass the same destination id with no bundle and 6 instead of 4.
                val bundle = Bundle()
                bundle.putString("dashboard", "Moving to DashboardFragment")
                ea_2.L(fragment, R.id.home_awareness_setup, bundle, null, 4)
            }

            13 -> {
                (fragment.analyticsTracker as AnalyticsTracker)
                    .reportClick(VZAnalyticConstants.Value.AltaZaGetStartedWithNoDevicesButton)
                // The text has no % specifiers, so String.format returns it unchanged. Actions 13
                // and 14 pass the same link and differ only in the event they report.
                val uri = Uri.parse(String.format("vzhome://ha-supporteddevices"))
                ea_2.R(fragment.requireActivity(), uri, null)
            }

            14 -> {
                (fragment.analyticsTracker as AnalyticsTracker)
                    .reportClick(VZAnalyticConstants.Value.AltaZaFindDevicesButton)
                val uri = Uri.parse(String.format("vzhome://ha-supporteddevices"))
                ea_2.R(fragment.requireActivity(), uri, null)
            }

            // Actions 15 and 16 make the identical ea_2.L call and differ only in the analytics
            // value reported.
            15 -> {
                (fragment.analyticsTracker as AnalyticsTracker)
                    .reportClick(VZAnalyticConstants.Value.AltaZaHowItWorksButton)
                ea_2.L(fragment, R.id.home_awareness_setup, null, null, 6)
            }

            16 -> {
                (fragment.analyticsTracker as AnalyticsTracker)
                    .reportClick(VZAnalyticConstants.Value.AltaZaGetStartedButton)
                ea_2.L(fragment, R.id.home_awareness_setup, null, null, 6)
            }

            else -> fragment.onEquipmentTileClicked()
        }
    }
}
