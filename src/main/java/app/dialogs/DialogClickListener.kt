/*
 * Routes a dialog button press to one of twelve numbered branches or a fallback, chosen by the
 * action code given at construction. Each branch casts the target to the type it expects. Any code
 * outside 0 to 11 treats the target as SwitchDevicesFragment. A code paired with the wrong target
 * therefore throws a ClassCastException only when the button is clicked. Branches dismiss or pop
 * UI, start a sign-out behind a touch-blocking progress indicator, or attach an observer to a view
 * model result before launching a delete coroutine.
 */
package app.dialogs

import android.content.DialogInterface
import android.widget.CheckBox
import app.devicedetails.PhoneNumberViewHolder
import app.home.BaseActivity
import app.home.ProgressConfig
import app.parentalcontrols.ui.BackPressedCallback
import app.parentalcontrols.ui.FragmentCallback
import app.parentalcontrols.ui.ParentalControlStateInstance
import analytics.ScreenActionTracker
import app.equipment.router.deleteDevice
import app.parentalcontrol2.deleteDeviceCoroutine
import com.pelvatix.homeapp.app.dashboard.fragments.ReportBugFragment
import com.pelvatix.homeapp.app.dashboard.fragments.SubmitFeedbackFragment
import com.pelvatix.homeapp.app.dashboard.fragments.TlmOptionsFragment
import com.pelvatix.homeapp.app.dashboard.fragments.UnrecoverableErrorFragment
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.utils.FeatureFlags
import com.pelvatix.homeapp.networkmanagament.devices.fragment.ConnectedDevicesDetailsFragment
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.RouterEquipmentPageFragment
import com.pelvatix.homeapp.networkmanagament.wifi.view.fragments.EditWifiDetailsFragment
import com.pelvatix.homeapp.parentalcontrols.fragments.DeviceGroupDetailFragment
import com.pelvatix.homeapp.parentalcontrols.fragments.PhotoUploadOptionsFragment
import com.pelvatix.homeapp.parentalcontrols.fragments.SwitchDevicesFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import logging.TaggedLogger
import network.isInHomeNetwork
import storage.CacheManager
import androidx.navigation.fragment.findNavController

/**
 * Click handler shared by several dialogs: [action] selects the behaviour and [target] is the
 * object the behaviour acts on.
 */
class DialogClickListener(
    private val action: Int,
    private val target: Any,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // The which argument is ignored, so every button of the dialog takes the same branch.
        when (action) {
            // Reports the cancel as an authentication error with a fixed code and message, and
            // leaves the dialog open.
            0 -> {
                (target as BiometricAuthCallback).onAuthenticationError(10, "Canceled by user")
            }

            1 -> {
                // The function runs before the dialog is dismissed.
                val listener = target as (() -> Unit)?
                listener?.invoke()
                dialog.dismiss()
            }

            // Leaves the screen by popping its navigation back stack.
            2 -> {
                (target as ReportBugFragment).findNavController().popBackStack()
            }

            3 -> {
                (target as SubmitFeedbackFragment).findNavController().popBackStack()
            }

            4 -> {
                (target as TlmOptionsFragment).apply {
                    (analyticsTracker as ScreenActionTracker).reportClick(
                        VZAnalyticConstants.Value.SignOutButton,
                    )
                    // Makes sure the view model has been created
                    mainViewModel
                    // Writes false for skip_sso_enabled to both the feature-flag settings and the
                    // cache, before the sign-out starts.
                    FeatureFlags.atsSettings
                        .putBoolean("skip_sso_enabled", false)
                    CacheManager.putValueForKey(
                        "skip_sso_enabled",
                        false.toString(),
                    )
                    // Touches are blocked before signOut runs, so no further taps reach the screen
                    // during sign-out.
                    showProgress(ProgressConfig(disableTouch = true))
                    routerViewModel.signOut(true)
                }
            }

            // Same sign-out sequence as code 4, but skip_sso_enabled is left unchanged.
            5 -> {
                (target as UnrecoverableErrorFragment).apply {
                    (analyticsTracker as ScreenActionTracker).reportClick(VZAnalyticConstants.Value.SignOutButton)
                    showProgress(ProgressConfig(disableTouch = true))
                    routerViewModel.signOut(true)
                }
            }

            // Confirming checks the row's first view, which must be a CheckBox or the cast throws.
            6 -> {
                ((target as PhoneNumberViewHolder).binding.firstView as CheckBox).isChecked = true
                dialog.dismiss()
            }

            7 -> {
                (target as ConnectedDevicesDetailsFragment).apply {
                    showProgress(null)

                    // Missing details fall back to empty strings, so deleteDevice is still called
                    // when both are blank.
                    val pathId = deviceDetails?.pathID ?: ""
                    val mac = deviceDetails?.mac ?: ""

                    // The observer is attached before the coroutine launches so the delete result
                    // reaches refreshObserver. It is bound to viewLifecycleOwner and stops with
                    // the view.
                    deviceDetailsViewModel.deleteDeviceResult.observe(
                        viewLifecycleOwner,
                        refreshObserver,
                    )
                    val viewModel = deviceDetailsViewModel
                    CommonUtils.launchInCoroutine(viewModel) {
                        viewModel.deleteDevice(mac, pathId)
                    }
                }
            }

            8 -> {
                (target as RouterEquipmentPageFragment).apply {
                    val pathId = routerEquipmentViewModel.deviceDetails?.pathID ?: ""
                    val mac = routerEquipmentViewModel.deviceDetails?.mac ?: ""

                    // The delete runs on the home network with a non-blank MAC, or anywhere with a
                    // non-blank path ID. Example: off the home network, with a MAC but an empty
                    // path ID, nothing happens and no progress is shown.
                    if ((isInHomeNetwork() && mac.isBlank().not()) || pathId.isBlank().not()) {
                        routerEquipmentViewModel.technicalInfoState.observe(
                            viewLifecycleOwner,
                            connectionObserver,
                        )
                        val viewModel = routerEquipmentViewModel
                        CommonUtils.launchInCoroutine(viewModel) {
                            viewModel.deleteDevice(mac, pathId)
                        }
                    }
                }
            }

            9 -> {
                (target as EditWifiDetailsFragment).apply {
                    (analyticsTracker as ScreenActionTracker).reportClick(VZAnalyticConstants.Value.CancelButton)
                    // cancel rather than dismiss, so any cancel listener on the dialog also runs.
                    dialog.cancel()
                }
            }

            10 -> {
                (target as DeviceGroupDetailFragment).apply {
                    // Without a group id in the arguments, nothing happens and no loading state is
                    // set.
                    args.id?.let { groupId ->
                        activity?.let {
                            // Back presses are intercepted and the bottom nav hidden before the
                            // delete starts.
                            // Tied to the view's lifecycle, so it goes away with the screen.
                            it.onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressedCallback(true))
                            when (it) {
                                is BaseActivity -> it.setBottomNavVisible(false)
                            }
                            (it as? BaseActivity)?.hideBottomNav()
                        }
                        val viewModel = this.viewModel
                        val onSuccess = FragmentCallback(this, 1)
                        // Loading is switched on before the coroutine launches, so it shows while
                        // the delete is in flight.
                        viewModel.setLoading(true)
                        CommonUtils.launchInCoroutine(viewModel) {
                            deleteDeviceCoroutine(groupId, onSuccess, viewModel)
                        }
                    }
                }
            }

            11 -> {
                (target as PhotoUploadOptionsFragment).apply {
                    // Enables photo upload in the view model, then closes the fragment immediately
                    // with dismissNow.
                    viewModel.setPhotoUploadState(ParentalControlStateInstance.enabledState)
                    dismissNow()
                }
            }

            else -> {
                (target as SwitchDevicesFragment).apply {
                    val groupId = selectedId
                    // A blank selectedId logs a warning and stops. With no selected device, the
                    // delete is skipped without a log.
                    if (groupId.isNotBlank().not()) {
                        TaggedLogger("SwitchDevicesFragment").warn("Invalid deleteConfirmationGroupId")
                        return@apply
                    }
                    selectedDevice?.let { device ->
                        viewModel.deleteDevice(groupId, device)
                    }
                }
            }
        }
    }
}
