/*
 * Shows a bottom sheet that asks the user to accept biometric terms, with links to the terms and
 * to face and fingerprint pages. It shares a FidoViewModel with its activity and observes
 * registration and deletion results: a successful registration closes the sheet and any failure
 * opens an error screen. Every way of closing goes through dismiss, so onDestroyView records that
 * the sheet should not appear again and posts the completion event. Views are looked up in
 * onViewCreated, so getViewHeight must not run before that.
 */
package com.pelvatix.homeapp.app.appstart.biometrics

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import com.dorrotro.android.client.appsdk.ResultType
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.appstart.error.ErrorControllerFragment
import com.pelvatix.homeapp.app.appstart.error.ErrorUriBuilder.buildErrorUri
import com.pelvatix.homeapp.common.utils.CommonUtils as AppUtils
import storage.CacheQueries
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import logging.TaggedLogger
import com.pelvatix.homeapp.common.view.navigateSafely
import accessibility.showMessage
import com.pelvatix.homeapp.common.utils.viewBinding
import com.pelvatix.homeapp.common.view.RoundedBottomSheetDialogFragment
import com.pelvatix.homeapp.databinding.BottomSheetBiometricsRegistrationBinding
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.ScreenName
import app.actions.DeeplinkNavDirections
import app.actions.FidoViewModel
import com.google.android.gms.internal.mlkit_vision_barcode.n2_2
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.PageName.BI_TNC
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.PageName.FACE_BIOMETRIC
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.PageName.FINGERPRINT_BIOMETRIC

class BioRegistrationBottomSheetFragment : RoundedBottomSheetDialogFragment() {

    /**
     * Scoped to the activity, so other screens in it share this instance; the JVM name keeps this
     * getter from clashing with the private getViewModel below.
     */
    @get:JvmName("viewModelValue")
    val viewModel by viewModels<FidoViewModel>({ requireActivity() })

    private val binding by viewBinding { BottomSheetBiometricsRegistrationBinding.bind(requireView()) }

    /**
     * Mirrors the terms checkbox: true only while it is checked.
     */
    var registrationPending: Boolean = false

    private lateinit var scrollView: NestedScrollView

    private lateinit var contentLayout: FrameLayout

    /**
     * Reads the lateinit content layout, so this throws if it is called before onViewCreated.
     */
    override fun getViewHeight(): Int {
        return contentLayout.height
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stores that the registration sheet should not be shown again
        CacheQueries.putPersistent("biometrics_show_registration", false.toString())
        // Runs on every dismissal path, so observers of biometricResultEvent learn the sheet
        // closed whatever the outcome.
        getViewModel().biometricResultEvent.value = ConsumableEvent(true)
    }

    override fun getScreenName(): ScreenName =
            ScreenName.BiometricsRegistration
    override fun getLayoutId(): Int =
            R.layout.bottom_sheet_biometrics_registration

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        scrollView = view.requireViewById(R.id.bio_reg_bottom_sheet_scroll_view)

        contentLayout = view.requireViewById(R.id.contentLayout)

        binding?.apply {
            // Dimmed until the terms box is checked, but the click listener works either way.
            turnOnButton.alpha = 0.3f
            turnOnButton.setOnClickListener {

                // canScrollVertically(1) is true while content remains below, so the sheet moves
                // down 100 px; otherwise it jumps to the full height of the scroll child.
                if (scrollView.canScrollVertically(1)) {
                    scrollView.smoothScrollBy(0, 100)
                } else {

                    scrollView.smoothScrollTo(0, scrollView.getChildAt(0).height)
                }
            }

            notNowButton.setOnClickListener {
                completeAndDismiss()
            }

            dontShowTextView.setOnClickListener {
                dismiss()
            }

            // Also runs when the deletion observer unchecks the box, which clears the pending flag
            // and dims the button again.
            acceptTncCheckBox.setOnCheckedChangeListener { _, isChecked ->
                registrationPending = isChecked
                turnOnButton.alpha = if (isChecked) 1.0f else 0.3f
            }

            // Passes the accept text and the terms text with a callback that opens the terms page.
            AppUtils.setUnderlinedLink(acceptTncTextView, getString(R.string.biometric_accept), getString(R.string.biometric_tnc)){
                navigateTo(
                    BI_TNC,
                    "${VZAnalyticConstants.PageName.BI_TNC}")
            }

            faceLearnMoreTextView.setOnClickListener {
                navigateTo(
                    FACE_BIOMETRIC,
                    "${VZAnalyticConstants.PageName.FACE_BIOMETRIC}")
            }

            fingerprintLearnMoreTextView.setOnClickListener {
                navigateTo(
                    FINGERPRINT_BIOMETRIC,VZAnalyticConstants.PageName.FINGERPRINT_BIOMETRIC)
            }

            getViewModel().registrationState.observe(viewLifecycleOwner) { event ->
                event.consume()?.let {
                    if (it == ResultType.SUCCESS) {
                        completeAndDismiss()
                    } else {
                        showError(it)
                    }
                }


            }

            getViewModel().deleteRegistrationEvent.observe(viewLifecycleOwner) { event ->
                event.consume()?.takeIf { it != ResultType.SUCCESS }?.let {
                    acceptTncCheckBox.isChecked = false
                    showError(it)
                }
            }
        }

        binding?.apply {
            // Each description pairs the view's text with a role suffix, so screen readers
            // announce it as a heading, link or button.
            CommonUtils.setContentDescription(titleTextView.text, ",heading", titleTextView)

            CommonUtils.setContentDescription(faceLearnMoreTextView.text, ",link", faceLearnMoreTextView)

            CommonUtils.setContentDescription(fingerprintLearnMoreTextView.text, ",link", fingerprintLearnMoreTextView)

            CommonUtils.setContentDescriptionText(getString(R.string.biometric_tnc), ",link", acceptTncTextView)

            CommonUtils.setContentDescription(dontShowTextView.text, ",button", dontShowTextView)

            turnOnButton.showMessage(getString(R.string.biometric_reg_title))
            acceptTncCheckBox.showMessage(getString(R.string.acc_biometric_accept_tnc))
        }


    }

    /** The completion event is posted from onDestroyView as the sheet closes. */
    fun completeAndDismiss() {
        dismiss()
    }

    private fun getViewModel() = viewModel

    fun showError(type: ResultType) {
        val operation = BiometricOperation.REGISTER
        // The same code, derived from the result type and the REGISTER operation, is logged and
        // then used to build the error URI.
        logger.debug("Launching error screen for $type and EUM code: ${n2_2.i(type, operation)}")
        ErrorControllerFragment.show(
            this@BioRegistrationBottomSheetFragment,
            buildErrorUri(n2_2.i(type, operation)),
            null
        )
    }

    fun navigateTo(path: String, pageName: String) {

        // The flags are fixed; only the path and the page name change from link to link.
        val navDirections = DeeplinkNavDirections(
            path,
            pageName,
            true,
            false,
            true,
            "",
            true,
            false,
            false,
            false
        )
        navigateSafely(navDirections)

    }

    /**
     * Initialised when the fragment is constructed, so it exists before any click or observer can
     * reach showError.
     */
    val logger = TaggedLogger("BioRegistrationBottomSheetFragment")
}
