/*
 * Performs one of eight speed-test screen updates, chosen by actionId, when invoked with the
 * fragment's binding or, for action 1, with online-device info. Action 0 writes accessibility
 * messages, 2 opens the result bottom sheet, 3 forwards to 6, 4 wires the start button's finish
 * listener, 5 rewinds the speedometer, 6 lays out the running-test view, and any other id shows a
 * failure banner. Several actions build further SpeedTestUiUpdater, SpeedTestClickAction and
 * ViewVisibilityAction instances and pass them to fragment.withBinding, so updates chain through
 * the fragment's current binding.
 */
package com.pelvatix.homeapp.networkmanagament.equipment.fragment.speedtest

import accessibility.showMessage
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.dorrotro.android.client.utils.k_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.CommonUtils as AppUtils2
import com.pelvatix.homeapp.common.utils.DateTimeUtils
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import app.common.DeviceStatus as OnlineDevicesInfo
import app.home.RouterOffLineBannerData
import home.SpeedometerDefaults
import app.binding.DeviceSpeedTestBinding
import app.binding.SpeedTestBinding
import app.webview.ProgressBinder

internal class SpeedTestUiUpdater(
    private val fragment: SpeedTestFragment2,
    private val actionId: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (actionId) {
            0 -> {
                val binding = (p1 as SpeedTestBinding)
                // Read once and reused for both the main layout and the panel copy below.
                val routerDetails = fragment.routerViewModel.routerData.value?.content?.routerDetails
                binding.location.showMessage(fragment.getString(R.string.location_text) + " " + AppUtils2.deviceName)
                binding.fiosIp.showMessage(fragment.ipAddress + " IP Address " + routerDetails?.wanip)
                // The online-device count falls back to 0 when the router view model has no value
                // yet, so the message reads the active-devices label, a space, then 0.
                binding.activeDevices.showMessage(
                    fragment.getString(R.string.active_devices) + " " + (
                        fragment.routerViewModel.onlineDevices.value?.numOfOnlineDevices
                            ?: 0
                    ),
                )
                // The ",button" suffix is added after the localized label so the message also
                // names the control type.
                binding.speedTestStartBtn.showMessage(
                    fragment.getString(
                        R.string.speed_test_start_btn,
                        AppUtils2.getDeviceTypeLabel(false),
                    ) + ",button",
                )
                // The panel root is re-bound as a DeviceSpeedTestBinding so the same three
                // messages can be set on the panel's own views.
                val deviceBinding =
                    DeviceSpeedTestBinding.bind(binding.speedTestPanelBinding.root)
                deviceBinding.location.showMessage(fragment.getString(R.string.location_text) + " " + AppUtils2.deviceName)
                deviceBinding.fiosIp.showMessage(fragment.ipAddress + " IP Address " + routerDetails?.wanip)
                deviceBinding.activeDevices.showMessage(
                    fragment.getString(R.string.active_devices) + " " + (
                        fragment.routerViewModel.onlineDevices.value?.numOfOnlineDevices
                            ?: 0
                    ),
                )
            }

            1 -> {
                // Null device info yields a count of 0, which ProgressBinder action 1 receives
                // through the fragment's binding.
                fragment.withBinding(ProgressBinder((p1 as OnlineDevicesInfo?)?.numOfOnlineDevices ?: 0, 1))
            }

            2 -> {
                with((p1 as SpeedTestBinding)) {
                    // The sheet gets the speedometer's current reading and a SpeedTestClickAction
                    // built as (fragment, binding), id 1, which restarts the test.
                    val bottomSheet =
                        SpeedTestBottomSheet(
                            speedometer.currentReading(),
                            SpeedTestClickAction(fragment, this),
                        ).apply {
                            show(fragment.parentFragmentManager, "SpeedTestBottomSheet")
                        }
                    // Stored on the fragment after show(), so the fragment holds the instance that
                    // is on screen.
                    fragment.bottomSheet = bottomSheet
                }
            }

            3 -> {
                with((p1 as SpeedTestBinding)) {
                    // The binding is not used here; action 6 receives the fragment's binding
                    // through withBinding.
                    fragment.withBinding(SpeedTestUiUpdater(fragment, 6))
                }
            }

            4 -> {
                with((p1 as SpeedTestBinding)) {
                    speedTestStartBtn.setStartSpeedTestBtnFinishListener(fragment)
                }
            }

            5 -> {
                with((p1 as SpeedTestBinding)) {
                    // The last argument, SpeedTestClickAction built as (binding, fragment),
                    // carries id 0, the reset path.
                    speedometer.animateTo(SpeedometerDefaults.initialValue(), false, false, SpeedTestClickAction(this, fragment))
                }
            }

            6 -> {
                with((p1 as SpeedTestBinding)) {
                    ea_2.z(bannerBinding.root)
                    ea_2.z(spaceActiveDevices)
                    ea_2.T(speedTestCommonContainer)
                    ea_2.z(speedTestPanelBinding.root)
                    ea_2.T(speedometer)
                    // post() queues the task on the speedometer's message queue, so it runs after
                    // the current pass rather than inline.
                    speedometer.post(k_2(3, this, fragment))
                    titleText.setText(
                        fragment.getString(
                            R.string.router_to_internet,
                            AppUtils2.getDeviceTypeLabel(true),
                        ),
                    )
                    fragment.withBinding(
                        ViewVisibilityAction(
                            arrayOf(
                                titleText,
                                location,
                                fiosIp,
                                activeDevices,
                            ),
                            0,
                        ),
                    )
                }
            }

            else -> {
                // Any id without its own case, including the 7 used by SpeedTestClickAction's
                // reset, shows the failure banner.
                with((p1 as SpeedTestBinding)) {
                    fragment.withBinding(
                        ViewVisibilityAction(
                            arrayOf(
                                bannerBinding.root,
                            ),
                            0,
                        ),
                    )
                    fragment.showBanner(
                        bannerBinding.root,
                        RouterOffLineBannerData(
                            titleStr =
                                fragment.getString(
                                    R.string.speed_test_banner_title_failed,
                                    AppUtils2.getDeviceTypeLabel(true),
                                ),
                            descriptionStr = "Last run " + DateTimeUtils.formatInDeviceZone(DateTimeUtils.getNetworkTimeMillis(), "MMM dd, yyyy-hh:mm a"),
                            buttonTextId = R.string.troubleshoot_label,
                            buttonAnalyticsStrName =
                                VZAnalyticConstants.Value
                                    .NotificationTroubleshootButton,
                        ),
                        true,
                        false,
                        R.id.troubleshootFiosFwaFragment,
                    )
                }
            }
        }
    }
}
