/*
 * Drives the WPS setup screen from WPS state changes. Each instance performs one step, chosen by
 * caseId. States arrive as a ConsumableEvent in case 0, which hands the payload to case 2. Case 2
 * hides the progress and maps each state to a screen update. The layout steps chain through
 * fragment.withBinding: cases 3 and 6 first run case 8 to hide the banner and show the controls,
 * then apply the off or on layout. Cases 4 and 5 show a result banner and then run case 7 to hide
 * the controls. Case 1 handles the switch toggle and sends the new WPS setting.
 */
package app.equipment.ui

import android.view.View
import app.binding.WpsSetupBinding
import app.equipment.router.WpsCancelledState
import app.equipment.router.WpsDisabledResult
import app.equipment.router.WpsEnableOrDisableFailed
import app.equipment.router.WpsEnabledState
import app.equipment.router.WpsPairingInProgressState
import app.equipment.router.WpsPairingSuccessState
import app.equipment.router.WpsPairingTimeoutState
import app.equipment.router.WpsSetEnabledLambda
import app.home.FailedBannerData
import app.home.ProgressConfig
import app.home.SuccessBannerData
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.WPSSetupFragment
import com.pelvatix.homeapp.networkmanagament.equipment.viewmodel.WPSState
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.PerformanceDuration
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.Value
import androidx.navigation.NavOptions

class WPSSetupStateHandler(private val fragment: WPSSetupFragment, private val caseId : Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {

        when (caseId) {
            /*
    * Handle a WPS state event once
    * */
            0 -> {
                // p1 must be a ConsumableEvent, or the cast throws. consumeWith receives a case 2
                // handler, so the payload reaches the state observer below.
                val event = p1 as ConsumableEvent<*>
                event.consumeWith(
                    WPSSetupStateHandler(
                        fragment,
                        2
                    )
                )
            }
            /*
    * Toggle the WPS switch and send the new state
    * */
            1 -> {
                // The toggle runs in this order: stop the timer, flip the switch, update its
                // label, report analytics, show progress, then launch the request.
                val binding = p1 as WpsSetupBinding
                binding.apply {
                    fragment.performanceTimer.stopPerformanceTimer(PerformanceDuration.WPS)
                    wpsEnableSwitch.apply {
                        val wasChecked = this.isChecked
                        val isChecked = !wasChecked
                        this.isChecked = isChecked
                        fragment.withBinding { wpsEnableLabel.setTextAndContentDescription(isChecked) }
                        // Analytics value is based on the state before the toggle
                        val key = if (wasChecked) {
                            Value.EnableWPS
                        } else {
                            Value.DisableWPS
                        }
                        fragment.performanceTimer.reportToggle(key)
                        fragment.showProgress(null)
                        val viewModel = fragment.viewModel
                        // networkViewModel is read through .value before the coroutine starts, so
                        // the lambda gets the value held at tap time.
                        val networkViewModel = fragment.networkViewModel.value
                        val job = CommonUtils.launchInLifecycle(viewModel) {
                            // Example: if the switch was off before the tap, wasChecked is false.
                            // The switch and its label turn on, DisableWPS is reported, and
                            // WpsSetEnabledLambda receives false.
                            WpsSetEnabledLambda(viewModel, wasChecked, networkViewModel)()
                        }
                        // The job is added to viewModel.jobs, which keeps it alongside the view
                        // model's other work.
                        viewModel.jobs.add(job)
                    }
                }
            }
            /*
    * Observer for any state change
    * */
            2 -> {
                val state = p1
                // The progress is hidden before dispatch for every state. WpsCancelledState then
                // shows it again, and WPSParing leaves it hidden.
                fragment.hideProgress()
                when (state) {
                    is WpsEnabledState -> {
                        // Each state that settles the screen restarts the WPS performance timer.
                        // That timer is stopped by both the toggle and the Start button.
                        fragment.performanceTimer.startPerformanceTimer(PerformanceDuration.WPS)
                        fragment.withBinding(
                            WPSSetupStateHandler(
                                fragment,
                                6
                            )
                        )
                    }

                    is WpsDisabledResult -> {
                        fragment.performanceTimer.startPerformanceTimer(PerformanceDuration.WPS)
                        fragment.withBinding(
                            WPSSetupStateHandler(
                                fragment,
                                3
                            )
                        )
                    }

                    is WpsPairingInProgressState -> {
                        // state.time becomes the progress description, shown under the pairing
                        // title.
                        val subMessage = state.time
                        fragment.withBinding() {
                            fragment.updateProgress(
                                ProgressConfig(
                                    title = fragment.getString(R.string.wps_pairing_title_desc),
                                    desc = subMessage
                                )
                            )
                        }
                    }

                    is WpsPairingSuccessState -> {
                        fragment.performanceTimer.startPerformanceTimer(PerformanceDuration.WPS)
                        fragment.withBinding(
                            WPSSetupStateHandler(
                                fragment,
                                4
                            )
                        )
                        val connectedDeviceDetail = state.connectedDeviceDetail
                        // Device details are filled in only when their info state is COMPLETED and
                        // deviceDetails is non-null. Otherwise the success banner shows without
                        // them.
                        if (connectedDeviceDetail.connectedDeviceInfoState == WPSState.ConnectedDeviceInfoState.COMPLETED) {
                            val deviceDetails = connectedDeviceDetail.deviceDetails
                            deviceDetails?.also {
                                fragment.withBinding {
                                    fragment.populateDeviceDetails(this, deviceDetails)
                                }
                            }
                        }
                    }

                    is WpsPairingTimeoutState -> {
                        fragment.performanceTimer.startPerformanceTimer(PerformanceDuration.WPS)
                        fragment.withBinding(
                            WPSSetupStateHandler(
                                fragment,
                                5
                            )
                        )
                    }
                    is WpsEnableOrDisableFailed -> {
                        fragment.performanceTimer.startPerformanceTimer(PerformanceDuration.WPS)
                        val options = NavOptions.Builder()
                        // The pop is inclusive up to wpsSetupFragment, which removes the setup
                        // screen from the back stack, so going back from the auto-disabled
                        // destination skips it.
                        options.setPopUpTo(R.id.wpsSetupFragment, true)
                        ea_2.L(
                            fragment,
                            R.id.action_wifiProtectedSetupFragment_to_wpsAutoDisabled, null,
                            options.build(), 2
                        )
                    }
                    is WpsCancelledState -> {
                        // Cancelling shows progress with no config and leaves the layout as it is.
                        fragment.showProgress(null)
                    }
                    is WPSState.WPSParing -> {
                        // No UI change while pairing
                    }
                    else -> {
                        // Any state not listed above is treated like WpsDisabledResult and resets
                        // the screen to the off layout.
                        fragment.performanceTimer.startPerformanceTimer(PerformanceDuration.WPS)
                        fragment.withBinding(
                            WPSSetupStateHandler(
                                fragment,
                                3
                            )
                        )
                    }
                }
            }
            /*
    * Reset UI for WPS State Off
    * */
            3 -> {
                val binding = p1 as WpsSetupBinding
                // Case 8 runs before the changes below, so they override it. The switch and text
                // become visible, and then the start button is hidden.
                fragment.withBinding(
                    WPSSetupStateHandler(
                        fragment,
                        8
                    )
                )
                binding.apply {
                    routerImg.visibility = View.GONE
                    wpsLabel.text = fragment.getString(R.string.wps_disabled_text)
                    decText.apply {
                        dismissible = false
                        // Turning off dismissible can change the view's size, so it is re-measured
                        // and redrawn before its text is set.
                        requestLayout()
                        invalidate()
                    }
                    decText.setText(fragment.getString(R.string.wps_disabled_dec_text))
                    wpsEnableSwitch.isChecked = false
                    fragment.withBinding { wpsEnableLabel.setTextAndContentDescription(false) }
                    // The body container is looked up by id. If it is absent, the ?. call skips it
                    // and the rest of the reset still runs.
                    root.findViewById<View>(R.id.wpsBodyContainer)?.visibility = View.GONE
                    startWpsBtn.visibility = View.GONE
                    fragment.hideProgress()
                }
            }
            /*
      * Update UI for pairing success
      * */
            4 -> {
                val binding = p1 as WpsSetupBinding
                binding.apply {
                    // The success banner has only a title, unlike the timeout banner in case 5.
                    fragment.showBanner(
                        binding.banner.root, SuccessBannerData(
                            fragment.getString(R.string.wps_banner_success_title)
                        )
                    )
                    // The button switches to connect_another_device_text, and a tap on it goes
                    // through the Start-pairing path of WPSSetupClickListener.
                    fragment.updateButton(true,R.string.connect_another_device_text)
                    fragment.performanceTimer.startPerformanceTimer(PerformanceDuration.WPS)
                    fragment.withBinding(
                        WPSSetupStateHandler(
                            fragment,
                            7
                        )
                    )
                }
            }
            /*
          * Update for timeout in pairing
          * */
            5 -> {
                val binding = p1 as WpsSetupBinding
                binding.apply {
                    // The timeout banner carries both a title and a description, and it passes an
                    // extra true to showBanner, which the success banner does not.
                    fragment.showBanner(
                        binding.banner.root, FailedBannerData(
                            fragment.getString(R.string.wps_banner_timeout_title),
                            fragment.getString(R.string.wps_banner_timeout_desc)
                        ), true
                    )
                    // The button returns to start_wps_text, so a tap starts pairing again through
                    // the click listener.
                    fragment.updateButton(true,R.string.start_wps_text)
                    fragment.performanceTimer.startPerformanceTimer(PerformanceDuration.WPS)
                    // Case 7 hides the switch and its texts while the banner is shown.
                    fragment.withBinding(
                        WPSSetupStateHandler(
                            fragment,
                            7
                        )
                    )
                }
            }

            /*
          * Update UI for WPS State ON
          * */
            6 -> {
                val binding = p1 as WpsSetupBinding
                fragment.withBinding(
                    WPSSetupStateHandler(
                        fragment,
                        8
                    )
                )
                binding.apply {
                    // The on layout makes visible the body container, router image and start
                    // button that case 3 hides.
                    root.findViewById<View>(R.id.wpsBodyContainer)?.visibility = View.VISIBLE
                    routerImg.visibility = View.VISIBLE
                    wpsLabel.text = fragment.getString(R.string.wps_text)
                    decText.apply {
                        // decText is reset and then given the enabled description, which is the
                        // counterpart of the off text set in case 3.
                        resetTip()
                        setText(fragment.getString(R.string.wps_enabled_desc))
                    }
                    wpsEnableSwitch.isChecked = true
                    fragment.withBinding { wpsEnableLabel.setTextAndContentDescription(true) }
                    startWpsBtn.visibility = View.VISIBLE
                    fragment.hideProgress()
                }
            }
            /*
    * Hide the WPS controls while a banner is shown
    * */
            7 -> {
                // Case 7 hides the controls but not the banner. Case 8 restores four of these
                // views, but not startWpsBtn, whose visibility only cases 3 and 6 set.
                val binding = p1 as WpsSetupBinding
                binding.apply {
                    ea_2.z(wpsProgressBarBackground)
                    ea_2.z(wpsProgressBarContainer)
                    ea_2.z(deviceDetailsContainer)
                    wpsLabel.visibility = View.GONE
                    decText.visibility = View.GONE
                    wpsEnableSwitch.visibility = View.GONE
                    wpsEnableLabel.visibility = View.GONE
                    startWpsBtn.visibility = View.GONE
                    // The progress is hidden here too, because the banner replaces any running
                    // progress.
                    fragment.hideProgress()
                }
            }
            /*
  * Hide the banner and show the WPS controls
  * */
            else -> {
                // Any caseId above 7 reaches this branch, and the code uses 8. The banner is
                // hidden first, then the four core controls are shown. The router image, body
                // container and start button are left to the calling case.
                val binding = p1 as WpsSetupBinding
                fragment.hideBanner(binding.banner.root)
                binding.apply {
                    wpsLabel.visibility = View.VISIBLE
                    decText.visibility = View.VISIBLE
                    wpsEnableSwitch.visibility = View.VISIBLE
                    wpsEnableLabel.visibility = View.VISIBLE
                }
            }
        }
    }
}
