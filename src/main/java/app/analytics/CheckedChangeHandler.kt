/*
 * Routes a switch's checked-change to one of six behaviours chosen by kind, casting owner and
 * payload to the types that case expects. Kind 0 registers or deletes a FIDO authenticator, and 1
 * updates the biometrics terms UI. Kind 2 persists a settings menu toggle and drives biometric
 * enablement, and 3 toggles the shake listener. Kind 4 and every other value forward to Wi-Fi view
 * callbacks. A kind paired with the wrong owner or payload type throws ClassCastException at its
 * first cast. The handler keeps no state of its own; every effect goes to the owner, view models,
 * preferences or analytics.
 */
package app.analytics

import analytics.ScreenActionTracker
import android.widget.CompoundButton
import app.actions.DeleteRegistrations
import app.actions.UiActionFunction
import app.binding.BioRegistrationViewModel
import app.binding.ReportBugBinding
import app.dashboard.callbacks.ActionRegisterBiometrics2
import app.dashboard.callbacks.TlmOptionsFragmentHolder
import app.discovery.UsageAdapter
import app.home.BaseActivity
import app.wifi2.WifiListItemView
import app.wifi3.WifiNetworkView
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.dorrotro.android.client.appsdk.ResultType
import com.dorrotro.android.client.utils.ActivityProxy
import com.pelvatix.homeapp.app.appstart.biometrics.BioRegistrationBottomSheetFragment
import com.pelvatix.homeapp.app.dashboard.fragments.ReportBugFragment
import com.pelvatix.homeapp.common.utils.AppPreferences
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.view.FragmentNavigation
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import com.pelvatix.vz_common_mw_lib.home.models.MenuItemModel
import com.pelvatix.vz_crsp_sdk_lib.model.Wifi
import logging.TaggedLogger

class CheckedChangeHandler(
    @JvmField val kind: Int,
    @JvmField val owner: Any,
    payload: Any
) : CompoundButton.OnCheckedChangeListener {
    @JvmField val payload: Any = payload

    override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
        when (kind) {
            // This branch dereferences button with !!, so it requires a non-null button.
            0 -> {
                val fragment = owner as ConfigConstants
                val authenticator = payload as AuthenticatorInfo2

                // The switch state is only updated once the FIDO operation reports back.
                button!!.isChecked = !checked
                // Checked starts registration. Unchecked starts a deletion task built from the
                // manager's sdk, session and extras plus the authenticator and view model.
                if (checked) {
                    (fragment.fidoManager as FidoManager).register(fragment.requireActivity(), fragment.viewModel as FidoViewModel, authenticator)
                } else {
                    val manager = fragment.fidoManager as FidoManager
                    val activity = fragment.requireActivity()
                    val viewModel = fragment.viewModel as FidoViewModel
                    // The deletion task runs against an ActivityProxy wrapping the fragment's
                    // current activity.
                    val proxy = ActivityProxy.createFromActivity(activity)
                    DeleteRegistrationTask(manager.sdk, manager.session, authenticator, manager, viewModel, manager.extras)
                        .execute(proxy)
                }
            }
            1 -> {
                val fragment = owner as BioRegistrationBottomSheetFragment
                val viewModel = payload as BioRegistrationViewModel

                // Each toggle is reported to analytics as accepting or declining the biometrics
                // terms before the button is changed.
                if (checked) {
                    (fragment.presenter as ScreenActionTracker).reportToggle(VZAnalyticConstants.Value.AcceptBiometricsTermAndConditions)
                } else {
                    (fragment.presenter as ScreenActionTracker).reportToggle(VZAnalyticConstants.Value.DeclineBiometricsTermAndConditions)
                }
                // Checked makes the register button fully opaque; unchecked dims it to 0.3 alpha.
                // The banner call runs only on the checked path.
                if (checked) {
                    viewModel.registerButton.alpha = 1.0f
                    ea_2.z(viewModel.registrationWarningBanner)
                } else {
                    viewModel.registerButton.alpha = 0.3f
                }
            }
            2 -> {
                val adapter = owner as UsageAdapter
                val menuItemModel = payload as MenuItemModel

                val holder = adapter.optionsHolder as TlmOptionsFragmentHolder
                // Every menu toggle is saved under the item's id as a string key before any
                // biometrics handling; for example, id 7 stores key "7".
                val key = menuItemModel.id.toString()
                AppPreferences.store.putBoolean(key, checked)
                val fragment = holder.fragment
                val biometricsItemId = fragment.biometricsKey
                // Only the biometrics item triggers further work; any other item stops after
                // saving the preference.
                if (menuItemModel.id == biometricsItemId) {
                    // When the requested state already matches the current biometric setting,
                    // success is reported at once and nothing is registered or deleted.
                    if (checked == fragment.settingsViewModel.isBiometricEnabled()) {
                        (fragment.logger as TaggedLogger).info("handleBiometricsToggle - Biometrics already in the desired state")
                        fragment.onBiometricResult(ResultType.SUCCESS)
                    } else if (checked) {
                        (fragment.performanceTimer as ScreenActionTracker).reportToggle(VZAnalyticConstants.Value.ToggleOnBiometrics)
                        (fragment.logger as TaggedLogger).info("handleBiometricsToggle - Biometrics enabled")
                        val manager = fragment.settingsViewModel
                        val context = fragment.requireContext()
                        // A ready device navigates straight to registration. Otherwise a
                        // UiActionFunction built from 12, the item and the fragment is stored on
                        // the fragment before the setup alert is shown.
                        if (manager.isBiometricReady(context)) {
                            FragmentNavigation.navigate(fragment, ActionRegisterBiometrics2())
                        } else {
                            (fragment.logger as TaggedLogger).info("Biometric is not setup on device. Showing alert dialog")
                            fragment.onBiometricsSetupAction = UiActionFunction(12, menuItemModel, fragment)
                            fragment.settingsViewModel.showBiometricSetupAlert(fragment)
                        }
                    } else {
                        (fragment.performanceTimer as ScreenActionTracker).reportToggle(VZAnalyticConstants.Value.ToggleOffBiometrics)
                        (fragment.logger as TaggedLogger).info("handleBiometricsToggle - Biometrics disabled")
                        // Disabling clears the biometrics listener first, then launches
                        // registration deletion through launchInLifecycle on the settings view
                        // model, with a proxy for the current activity.
                        fragment.biometricsListener = null
                        val manager = fragment.settingsViewModel
                        val activity = fragment.requireActivity()
                        val proxy = ActivityProxy.createFromActivity(activity)
                        CommonUtils.launchInLifecycle(manager, DeleteRegistrations(manager, proxy, null))
                    }
                }
            }
            3 -> {
                val reportBugBinding = owner as ReportBugBinding
                val reportBugFragment = payload as ReportBugFragment

                // Mirrors the state onto the binding's switch and enables or disables shake
                // detection on the host activity, which must be a BaseActivity. It then saves the
                // choice under "shake_listener_status".
                reportBugBinding.toggleSwitch.isChecked = checked
                (reportBugFragment.activity as BaseActivity).setShakeListenerEnabled(checked)
                AppPreferences.store.putBoolean("shake_listener_status", checked)
            }
            4 -> {
                val wiFiListItemView = owner as WifiListItemView
                val wifi = payload as Wifi

                // The callback is optional; when it is unset the change is dropped. The button is
                // passed on with !!, so it must be non-null.
                wiFiListItemView.onWifiToggle?.invoke(button!!, wifi, checked)
            }
            else -> {
                // Every kind other than 0 to 4 lands here. Unlike kind 4, the button itself is not
                // passed to the callback.
                val networkView = owner as WifiNetworkView
                val wifi = payload as Wifi

                networkView.onNetworkToggle?.invoke(wifi, checked)
            }
        }
    }
}
