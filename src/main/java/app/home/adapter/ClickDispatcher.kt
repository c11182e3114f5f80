/*
 * Handles clicks for many unrelated screens through one listener: the integer kind fixed at
 * construction selects a branch, which casts the target to the type that branch expects. Branches
 * cover media track and settings popups, text field end icons, a confirmation dialog, navigation,
 * analytics-tracked buttons and plain callbacks. A kind with no listed branch falls through to the
 * settings-row handling, and a target of the wrong type fails with ClassCastException at click
 * time. Most branches act only on the target; kinds 7, 10 and 24 also use the clicked view.
 */
package app.home.adapter

import address.ContactUsAction
import address.ContactUsRow
import android.app.Activity
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.dorrotro.android.client.utils.ActivityInOutParams
import com.dorrotro.android.client.utils.DialogBuilder
import com.dorrotro.android.client.utils.ViewWrapper
import com.dorrotro.android.uaf.framework.service.SelectAuthenticatorActivity
import com.pelvatix.homeapp.R
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.datepicker.k_2
import com.pelvatix.homeapp.app.appstart.error.ErrorControllerFragment
import com.pelvatix.homeapp.app.appstart.getstarted.EULAFragment
import com.pelvatix.homeapp.app.appstart.getstarted.GetStartedFragment
import com.pelvatix.homeapp.app.appstart.login.SSOLoginFragment
import com.pelvatix.homeapp.app.appstart.multiaddress.MultiAddressListDialogFragment
import com.pelvatix.homeapp.app.appstart.multiaddress.MultiAddressListFragment
import com.pelvatix.homeapp.app.dashboard.fragments.EquipmentListFragment
import com.pelvatix.homeapp.app.dashboard.fragments.SubmitFeedbackFragment
import com.pelvatix.homeapp.common.utils.PrimaryButton
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.view.RoundedBottomSheetDialogFragment
import com.pelvatix.homeapp.common.view.ToolTipTextView
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.Value
import androidx.media3.exoplayer.ExoPlayer as PlaybackEngine
import logging.Logger
import app.actions.fidoAuthenticate
import androidx.navigation.ActionOnlyNavDirections as ActionDirections
import navigation.ContactUsDirections
import app.dashboard.callbacks.ContactUsNavigator
import androidx.fragment.app.activityViewModels
import app.bootup.SessionController
import androidx.media3.common.Player as BasePlaybackController
import prompt.ActionFragment
import prompt.ActionHandler
import prompt.ActionRequest
import app.registration.DialogDismissListener as DialogButtonListener
import app.registration.TokenDeregistrationFragment as ManageRegistrationsFragment
import app.dashboard.tour.AppTourPopup as AppTourDialog
import app.constants2.AnalyticsTracker
import app.home.adapter.SettingsItemHolder
import app.home.adapter.TrackOptionsAdapter
import app.home.adapter.SettingsItemHolder as VideoSettingsHolder
import app.home.adapter.TrackOptionsAdapter as VideoTrackAdapter
import widget.ActionView
import app.home.TooltipPopupWindow as AnchoredPopupWindow
import widget.ClosablePanel
import androidx.navigation.fragment.findNavController

/**
 * Click listener whose behaviour is chosen by [kind]; [target] is the object the click acts on.
 */
class ClickDispatcher(
    val kind: Int,
    val target: Any?,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The parameters are changed only when a player exists and reports command 29
                // available; otherwise the click does nothing and the popup stays open.
                val controls = (target as TrackOptionsAdapter).controls
                val player = controls.player
                if (player != null && (player as BasePlaybackController).isCommandAvailable(29)) {
                    // The player is cast to ExoPlayer here, so a player implementing only the base
                    // Player interface fails this branch.
                    val parameters = (controls.player as PlaybackEngine).trackSelectionParameters
                    val currentPlayer = controls.player

                    // The parameters are rebuilt from a builder copy and assigned back as a whole;
                    // overrides of type 1 are cleared and that type re-enabled, then settings row
                    // 1 is relabelled with the auto string before the popup closes.
                    val builder = parameters.buildUpon()
                    builder.clearOverridesOfType(1)
                    builder.setTrackTypeDisabled(1, false)
                    val newParameters = builder.build()
                    (currentPlayer as PlaybackEngine).trackSelectionParameters = newParameters

                    val autoLabel = controls.resources.getString(R.string.exo_track_selection_auto)
                    controls.settingsAdapter.setLabel(1, autoLabel)
                    controls.popupWindow.dismiss()
                }
            }

            1 -> {
                val holder = target as SettingsItemHolder
                val position = holder.currentPosition()
                val controls = holder.controls
                val settingsButton = controls.settingsButton
                // Row 0 opens the speed list and row 1 the audio track list, both anchored to the
                // settings button; any other row, such as 2, only closes the popup.
                if (position == 0) {
                    controls.showSettingsWindow(controls.speedAdapter, settingsButton)
                } else if (position == 1) {
                    controls.showSettingsWindow(controls.audioTrackAdapter, settingsButton)
                } else {
                    controls.popupWindow.dismiss()
                }
            }

            2 -> {
                val controls = (target as TrackOptionsAdapter).controls

                val player = controls.player
                if (player != null && (player as BasePlaybackController).isCommandAvailable(29)) {
                    val parameters = (controls.player as PlaybackEngine).trackSelectionParameters
                    val currentPlayer = controls.player

                    val builder = parameters.buildUpon()
                    // Clears overrides of type 3 and sets the ignored text selection flags, then
                    // closes the popup; unlike kind 0, no settings label is updated.
                    builder.clearOverridesOfType(3)
                    builder.setIgnoredTextSelectionFlags(-3)
                    val newParameters = builder.build()
                    (currentPlayer as PlaybackEngine).trackSelectionParameters = newParameters
                    controls.popupWindow.dismiss()
                }
            }

            3 -> {
                val picker = target as com.google.android.material.datepicker.k_2
                picker.m()
            }

            4 -> {
                val delegate = target as TextInputLayout
                val editText = delegate.editText
                // Without an edit text the click is ignored entirely, and the icon is not refreshed.
                if (editText != null) {
                    editText.getText()?.clear()
                    delegate.refreshEndIconDrawableState()
                }
            }

            5 -> {
                val delegate = target as TextInputLayout
                // shows the dropdown list, or hides it when it is showing
                val dropdown = delegate.editText as AutoCompleteTextView
                if (dropdown.isPopupShowing) dropdown.dismissDropDown() else dropdown.showDropDown()
            }

            6 -> {
                val delegate = target as TextInputLayout

                val textView = delegate.editText
                if (textView != null) {
                    // The caret offset is captured before the transformation is switched and
                    // restored afterwards; getSelectionEnd returns -1 when there is no selection,
                    // which the check below skips.
                    val selectionEnd = textView.getSelectionEnd()
                    val textView2 = delegate.editText
                    // If the text is currently masked by a password transformation, masking is
                    // removed; otherwise, including when this second lookup yields null, masking
                    // is applied.
                    if (textView2 != null &&
                        textView2.getTransformationMethod() is PasswordTransformationMethod
                    ) {
                        textView2.setTransformationMethod(null)
                    } else {
                        textView.setTransformationMethod(PasswordTransformationMethod.getInstance())
                    }
                    if (selectionEnd >= 0) {
                        textView.setSelection(selectionEnd)
                    }
                    delegate.refreshEndIconDrawableState()
                }
            }

            7 -> {
                val fragment = target as ManageRegistrationsFragment
                // The clicked button is disabled before the dialog is built, so a second click
                // cannot open another dialog; the same view is handed to both button listeners.
                view.setEnabled(false)

                val instance = DialogBuilder.getInstance(fragment.activity)
                val inflate =
                    LayoutInflater.from(instance.context)
                        .inflate(
                            com.dorrotro.android.client.appsdk_plus.R.layout.nnl_remove_all_regs_confirm_dialog,
                            null,
                            false,
                        )
                // Holds the id of the view being looked up, reported if it is missing
                var missingId = com.dorrotro.android.client.appsdk_plus.R.id.btn_cancel
                val cancelButton = ViewBindings.findChildViewById<Button>(inflate, missingId)
                // Both buttons must be found; if either lookup fails, the exception below names
                // whichever id was looked up last, btn_cancel or btn_confirm.
                if (cancelButton != null) {
                    missingId = com.dorrotro.android.client.appsdk_plus.R.id.btn_confirm
                    val confirmButton = ViewBindings.findChildViewById<Button>(inflate, missingId)
                    if (confirmButton != null) {
                        val layout = inflate as LinearLayout
                        val viewWrapper = ViewWrapper(layout)
                        viewWrapper.onShow()

                        val dialog = instance.create(layout)
                        // Cancel and confirm get different listener classes, each given the
                        // clicked view and the dialog, with 0 and 1 as their trailing arguments.
                        cancelButton.setOnClickListener(DialogButtonListener(view, dialog, 0))
                        confirmButton.setOnClickListener(
                            com.dorrotro.android.client.appsdk.adaptive.signup.ClickDispatcher(fragment, view, dialog, 1)
                        )
                        dialog.show()
                        // Returning here skips the exception below, which is reached only when a
                        // lookup returned null.
                        return
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        inflate.getResources()
                            .getResourceName(missingId)
                    )
                )
            }

            8 -> {
                val fragment = target as ActionFragment
                val handler = fragment.handler as ActionHandler
                // The fragment's handler and request must be an ActionHandler and an
                // ActionRequest, and the third argument is passed as null.
                handler.handle(fragment.requireActivity(), fragment.request as ActionRequest, null)
            }

            9 -> {
                val activity = target as SelectAuthenticatorActivity
                // The result is set to RESULT_OK before finishing, so it is in place when the
                // activity closes.
                ActivityInOutParams.setResult(activity, Activity.RESULT_OK)
                activity.finish()
            }

            10 -> {
                // Here the target is the text itself, announced through the clicked view; a
                // non-String target throws.
                view.announceForAccessibility(target as String)
            }

            11 -> {
                val fragment = target as ErrorControllerFragment
                fragment.handleErrorAction()
            }

            12 -> {
                val fragment = target as EULAFragment
                // Tracks the acceptance, shows loading, then asks the session controller to accept
                // the mobile EULA.
                val analytics = fragment.analyticsTracker
                (analytics as AnalyticsTracker).trackEvent(Value.EulaAcceptAgreement)
                fragment.showLoading(null)

                // the screen's view model is the activity's SessionController
                val viewModel = fragment.activityViewModels<SessionController>().value
                viewModel.acceptMobileEula()
            }

            13 -> {
                val fragment = target as GetStartedFragment
                val analytics = fragment.analyticsTracker
                (analytics as AnalyticsTracker).trackEvent(Value.GetStarted)
                // The SessionController is obtained the same way as in kind 12, scoped to the
                // activity, so both screens reach the same instance while in the same activity.
                fragment.activityViewModels<SessionController>().value.setFirstTimeSetupCompleted(false)
            }

            14 -> {
                val fragment = target as SSOLoginFragment
                val analytics = fragment.analyticsTracker
                (analytics as AnalyticsTracker).trackEvent(Value.BiometricsLoginButton)
                val loginViewModel = fragment.loginViewModel()
                // The tap is tracked whether or not biometrics are ready; only a ready device
                // shows loading and starts FIDO authentication, otherwise the event is logged and
                // a setup alert is shown instead.
                if (loginViewModel.isBiometricReady(fragment.requireContext())) {
                    fragment.showLoading(null)
                    val viewModel = fragment.loginViewModel()
                    // The activity is resolved before launching, so the launched block captures
                    // this instance rather than calling requireActivity later.
                    val activity = fragment.requireActivity()
                    CommonUtils.launch(viewModel) { viewModel.fidoAuthenticate(activity) }
                } else {
                    (fragment.logger() as Logger).log("Biometric is not setup on device. Showing alert dialog")
                    fragment.loginViewModel().showBiometricSetupAlert(fragment)
                }
            }

            15 -> {
                val row = target as ContactUsRow

                // The action carries its own kind: 0 means the host is the address list dialog
                // fragment, and any other value means the address list fragment; both paths track
                // the same event and open Contact us.
                val action = row.action as ContactUsAction
                val actionKind = action.kind
                val host = action.host
                when (actionKind) {
                    0 -> {
                        val fragment = host as MultiAddressListDialogFragment
                        val analytics = fragment.analyticsTracker
                        (analytics as AnalyticsTracker).trackEvent(Value.ContactUsButton)
                        ContactUsNavigator.showContactUs(fragment)
                    }

                    else -> {
                        val fragment = host as MultiAddressListFragment
                        val analytics = fragment.analyticsTracker
                        (analytics as AnalyticsTracker).trackEvent(Value.ContactUsButton)
                        ContactUsNavigator.showContactUs(fragment)
                    }
                }
            }

            16 -> {
                val fragment = target as EquipmentListFragment
                val analytics = fragment.analyticsTracker
                (analytics as AnalyticsTracker).trackEvent(Value.ServiceIDAccountLevelEntryClick)
                ea_2.L(fragment, R.id.talreNixFragment, null, null, 6)
            }

            17 -> {
                val toolTipView = target as ToolTipTextView
                ea_2.N(toolTipView, ActionDirections(R.id.action_HomeFragment_to_multiAddressListDialogFragment))
            }

            18 -> {
                val button = target as PrimaryButton
                ea_2.N(button, ContactUsDirections("null", "Contact us", false))
            }

            19 -> {
                val fragment = target as SubmitFeedbackFragment
                // Returns to the previous destination; popBackStack reports false when nothing is
                // left to pop, and that result is ignored here.
                fragment.findNavController().popBackStack()
            }

            20 -> {
                val dialog = target as AppTourDialog
                // The popup is dismissed before the close event is tracked, and the dialog's
                // analytics object must be an AnalyticsTracker.
                dialog.popup.dismiss()
                (dialog.analytics as AnalyticsTracker).trackEvent(Value.AppTourCloseButton)
            }

            21 -> {
                val panel = target as ClosablePanel
                panel.close()
            }

            22 -> {
                val function = target

                (function as (() -> Unit)?)?.invoke()
            }

            23 -> {
                val window = target as AnchoredPopupWindow
                window.dismiss()
            }

            24 -> {
                val function = target

                (function as (View) -> Unit).invoke(view)
            }

            25 -> {
                val actionView = target as ActionView

                val onAction = actionView.onAction
                // With no action set, the click does nothing.
                onAction?.invoke()
            }

            26 -> {
                val fragment = target as RoundedBottomSheetDialogFragment

                // dismissNow removes the sheet synchronously instead of scheduling the dismissal.
                fragment.dismissNow()
            }

            27 -> {
                // Same handling as kind 0, reached through the aliased adapter type.
                val controls = (target as VideoTrackAdapter).controls
                val player = controls.player
                if (player != null && (player as BasePlaybackController).isCommandAvailable(29)) {
                    val parameters = (controls.player as PlaybackEngine).trackSelectionParameters
                    val currentPlayer = controls.player

                    val builder = parameters.buildUpon()
                    builder.clearOverridesOfType(1)
                    builder.setTrackTypeDisabled(1, false)
                    val newParameters = builder.build()
                    (currentPlayer as PlaybackEngine).trackSelectionParameters = newParameters

                    val autoLabel = controls.resources.getString(R.string.exo_track_selection_auto)
                    controls.settingsAdapter.setLabel(1, autoLabel)
                    controls.popupWindow.dismiss()
                }
            }

            else -> {
                // Any kind above 27 lands here and behaves as kind 1, with the same row-to-window
                // mapping.
                val holder = target as VideoSettingsHolder
                val position = holder.currentPosition()
                val controls = holder.controls
                val settingsButton = controls.settingsButton
                if (position == 0) {
                    controls.showSettingsWindow(controls.speedAdapter, settingsButton)
                } else if (position == 1) {
                    controls.showSettingsWindow(controls.audioTrackAdapter, settingsButton)
                } else {
                    controls.popupWindow.dismiss()
                }
            }
        }
    }
}
