/*
 * Runs a tutorial screen on a binding supplied by the base class. When the fragment's arguments
 * hold a "fragmentName" or "dashboard" string, bindContent calls ea_2.L with a destination id and
 * returns at once, so no listeners, observer or load task are set up. Otherwise it wires the
 * close, get-started, next and previous buttons, shows progress, observes the view model's
 * containerStatusLive for the view's lifetime and launches TutorialLoadTask through
 * AppUtils2.launchSafely. The toolbar and bottom bar are both turned off.
 */
package com.pelvatix.homeapp.altaza.setup.view.fragment

import accessibility.showMessage
import android.view.LayoutInflater
import android.view.View
import androidx.camera.camera2.internal.e0_2
import androidx.fragment.app.viewModels
import bootstrap.TutorialLoadTask
import app.reflect.TutorialViewModel
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.CommonUtils as AppUtils2
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import app.binding.TutorialBinding
import app.devices.rooms.PageIndicatorAdapter
import app.altaza.setup.TutorialFragmentBase
import app.altaza.setup.TutorialPagerClickListener

class TutorialFragment :
    TutorialFragmentBase<TutorialBinding>() {
    /**
     * Starts at defaultStep (0) and is not reassigned anywhere in this class.
     */
    var currentStep = defaultStep
    /**
     * Never assigned in this class, so reading it before other code sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tutorialState: PageIndicatorAdapter

    private val viewModel: TutorialViewModel by viewModels()

    override fun getBindingInitializer(): (LayoutInflater) -> TutorialBinding = TutorialBinding::inflate

    /**
     * Kept as a field, so each bindContent call registers this same observer instance.
     */
    private val containerStatusObserver = e0_2(10, this)

    companion object {
        private const val defaultStep = 0
    }

    override fun getScreenName(): VZAnalyticConstants.ScreenName =
        VZAnalyticConstants.ScreenName.AltaZaTutorial


    override fun getPageState(): Any =
            viewModel

    override fun onBindingAttached(binding: TutorialBinding) {
        binding.closeButton.showMessage(getString(R.string.error_close))

        binding.next.showMessage(getString(R.string.bottom_sheet_report_err_next))
        binding.previous.showMessage(getString(R.string.previous))
        binding.setupButton.showMessage(getString(R.string.get_started))
    }

    override fun bindContent(binding: TutorialBinding) {
        // Opened with a target in the arguments: go straight to that screen.
        arguments?.let { bundle ->
            val fragmentName = bundle.getString("fragmentName")
            // "fragmentName" is checked first, so when both keys are present, only
            // supportedDevicesFragment is passed and the "dashboard" key is ignored.
            if (fragmentName != null) {
                ea_2.L(this, R.id.supportedDevicesFragment, null, null, 6)
                return
            }
            val fragmentName2 = bundle.getString("dashboard")
            if (fragmentName2 != null) {
                ea_2.L(this, R.id.altaZaDashboardFragment, null, null, 6)
                return
            }
        }

        binding.closeButton.setOnClickListener { closeView(it) }
        binding.setupButton.setOnClickListener { onGetStarted(it) }
        // Next and previous use the same listener type, which differs only by its int argument, 0
        // or 1.
        binding.next.setOnClickListener(TutorialPagerClickListener(binding, 0))
        binding.previous.setOnClickListener(TutorialPagerClickListener(binding, 1))

        // This class never calls hideProgress, so clearing the progress indicator is left to other
        // code.
        showProgress(null)

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // rebuilt view does not stack duplicate observers.
        viewModel.containerStatusLive.observe(viewLifecycleOwner, containerStatusObserver)

        // Launch the view model's startup task.
        val tutorialViewModel = viewModel
        // The task receives the same view model that launchSafely is given.
        AppUtils2.launchSafely(tutorialViewModel, TutorialLoadTask(tutorialViewModel, null))
    }

    private fun closeView(view: View) {
        view.hideKeyboard()
        handleBackPress()
    }

    /**
     * Passes the same destination id as the "fragmentName" argument branch in bindContent.
     */
    private fun onGetStarted(view: View) {
        view.hideKeyboard()
        ea_2.L(this, R.id.supportedDevicesFragment, null, null, 6)
    }

    override fun isToolbarVisible(): Boolean {
        return false
    }

    override val hasBottomBar: Boolean
        get() = false

    /**
     * Returns null when there is no binding.
     */
    override fun createView(inflater: LayoutInflater, binding: TutorialBinding?): View? =
        binding?.root

}
