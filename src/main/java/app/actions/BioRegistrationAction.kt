/*
 * Runs one of two actions for the biometric registration bottom sheet, selected by the index
 * passed to the constructor. Index 0 opens the terms-and-conditions page: it reports an analytics
 * click, navigates to the page, and records on the fragment's view model that the link was opened.
 * Any other index checks that the fragment's view contains every expected child view and wraps ten
 * of them in a new BioRegistrationViewModel. Both branches read from the fragment, so its view
 * must already exist when the action runs.
 */
package app.actions

import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.BioRegistrationViewModel
import androidx.viewbinding.ViewBindings
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.appstart.biometrics.BioRegistrationBottomSheetFragment
import com.pelvatix.homeapp.common.utils.ConfigUtil
import com.pelvatix.homeapp.common.utils.PrimaryButton
import com.pelvatix.homeapp.common.utils.SecondaryButton
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants

/**
 * Implements a no-argument function type so an instance can be passed wherever a lambda is
 * expected. The result is Unit for index 0 and a BioRegistrationViewModel for any other index,
 * including negative ones.
 */
class BioRegistrationAction(val fragment: BioRegistrationBottomSheetFragment, val i: Int) :
    () -> Any {
    override fun invoke(): Any {
        return when (i) {
            0 -> {
                fragment.presenter
                    ?.reportClick(VZAnalyticConstants.Value.BiometricsTermAndConditionsLink)
                // A configured static resource takes precedence; the hard-coded address is used
                // only when the lookup returns null.
                val tncLink = ConfigUtil.getStaticResource("biometric_tnc_face_recognition_fingerprint_detection")
                    ?: "https://assets.example/resources/webapps/home/1.1.0/biometric/biometric_tnc_face_recognition_fingerprint_detection.html"
                val title = fragment.getString(R.string.biometric_tnc)
                fragment.navigateTo(tncLink, title)
                // The flag is set only after navigateTo returns, so it stays unset if navigation
                // throws.
                fragment.viewModel.tncLinkOpened = true
                Unit
            }
            else -> {
                // Fragment.requireView throws IllegalStateException when the fragment has no view
                // yet, for example before onCreateView or after the view is destroyed.
                val rootView = fragment.requireView()

                // Reports the first required child view that is missing from the layout.
                fun missingView(id: Int): Nothing {
                    // The exception message carries the full resource name rather than the raw
                    // integer ID, so a failure names the missing view.
                    val resourceName = rootView.resources.getResourceName(id)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }

                // Each lookup fails in one of two ways. A missing view throws NullPointerException
                // through missingView. A view that exists but has a different class makes the
                // nullable cast throw ClassCastException.
                val acceptTncCheckBox = ViewBindings.findChildViewById(rootView, R.id.acceptTncCheckBox) as CheckBox?
                    ?: missingView(R.id.acceptTncCheckBox)
                val acceptTncTextView = ViewBindings.findChildViewById(rootView, R.id.acceptTncTextView) as TextView?
                    ?: missingView(R.id.acceptTncTextView)
                // This result, and the other lookups not assigned to a variable, are only checked
                // for presence. The view model never receives them.
                ViewBindings.findChildViewById(rootView, R.id.biometricsIconsContainer) as LinearLayout?
                    ?: missingView(R.id.biometricsIconsContainer)
                ViewBindings.findChildViewById(
                    rootView,
                    R.id.biometricsRegistrationContainer
                ) as ConstraintLayout?
                    ?: missingView(R.id.biometricsRegistrationContainer)
                ViewBindings.findChildViewById(rootView, R.id.buttonsContainer) as LinearLayout?
                    ?: missingView(R.id.buttonsContainer)
                ViewBindings.findChildViewById(rootView, R.id.contentLayout) as FrameLayout?
                    ?: missingView(R.id.contentLayout)
                ViewBindings.findChildViewById(rootView, R.id.descTextView) as TextView?
                    ?: missingView(R.id.descTextView)
                val dontShowTextView = ViewBindings.findChildViewById(rootView, R.id.dontShowTextView) as TextView?
                    ?: missingView(R.id.dontShowTextView)
                val faceLearnMoreTextView = ViewBindings.findChildViewById(rootView, R.id.faceLearnMoreTextView) as TextView?
                    ?: missingView(R.id.faceLearnMoreTextView)
                ViewBindings.findChildViewById(rootView, R.id.faceRecognitionIcon) as ImageView?
                    ?: missingView(R.id.faceRecognitionIcon)
                ViewBindings.findChildViewById(rootView, R.id.fingerprintIcon) as ImageView?
                    ?: missingView(R.id.fingerprintIcon)
                val fingerprintLearnMoreTextView = ViewBindings.findChildViewById(rootView, R.id.fingerprintLearnMoreTextView) as TextView?
                    ?: missingView(R.id.fingerprintLearnMoreTextView)
                val notNowButton = ViewBindings.findChildViewById(rootView, R.id.notNowButton) as SecondaryButton?
                    ?: missingView(R.id.notNowButton)
                ViewBindings.findChildViewById(rootView, R.id.progress_bar) as ProgressBar?
                    ?: missingView(R.id.progress_bar)
                val progressBarContainer = ViewBindings.findChildViewById(rootView, R.id.progressBarContainer) as ConstraintLayout?
                    ?: missingView(R.id.progressBarContainer)
                val registrationWarningBanner = ViewBindings.findChildViewById(rootView, R.id.registrationWarningBanner) as ConstraintLayout?
                    ?: missingView(R.id.registrationWarningBanner)
                val titleTextView = ViewBindings.findChildViewById(rootView, R.id.titleTextView) as TextView?
                    ?: missingView(R.id.titleTextView)
                val turnOnButton = ViewBindings.findChildViewById(rootView, R.id.turnOnButton) as PrimaryButton?
                    ?: missingView(R.id.turnOnButton)
                // Receives the root view and ten child views, in this fixed positional order,
                // which has to match the BioRegistrationViewModel constructor.
                BioRegistrationViewModel(
                    rootView,
                    acceptTncCheckBox,
                    acceptTncTextView,
                    dontShowTextView,
                    faceLearnMoreTextView,
                    fingerprintLearnMoreTextView,
                    notNowButton,
                    progressBarContainer,
                    registrationWarningBanner,
                    titleTextView,
                    turnOnButton
                )
            }
        }
    }
}
