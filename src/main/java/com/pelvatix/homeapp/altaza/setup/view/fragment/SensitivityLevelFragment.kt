/*
 * Shows a sensitivity-level screen that loads the current level through SensitivityViewModel, lets
 * the user adjust it with a seek bar, and saves it. bindContent starts the load behind a progress
 * indicator and observes viewModel.sensitivity. The screenName navigation argument picks the load
 * flag and the save-button listener id. saveLevel sends the sensitivityLevel field to the
 * notification-interval call and then observes notificationInterval, so the field must hold the
 * wanted level before saveLevel runs. Every observer and click listener is built with this
 * fragment, so their callbacks work on its state.
 */
package com.pelvatix.homeapp.altaza.setup.view.fragment

import accessibility.showMessage
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.binding.SensitivityLevelBinding
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.launchInLifecycle
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.ScreenName
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission as h_2
import app.home.ProgressConfig
import listeners.SensitivitySeekBarListener
import results.ActivityResultHandler
import app.altaza.setup.SensitivityLevelClickListener
import app.altaza.setup.SensitivityLevelFragmentArgs
import app.altaza.setup.SensitivityLevelFragmentBase
import setup.SensitivityObserver
import app.binding2.DispatchClickListener
import app.reflect.NotificationIntervalLambda
import app.reflect.SensitivityLoadLambda
import app.reflect.SensitivityViewModel

/**
 * A simple [Fragment] subclass.
 */
class SensitivityLevelFragment: SensitivityLevelFragmentBase<SensitivityLevelBinding>() {

    companion object {
        /**
         * Initial value of sensitivityLevel.
         */
        const val DEFAULT_FLAG = 0
    }

    /**
     * saveLevel sends whatever this field holds when it is called, which is 0 until something
     * assigns it.
     */
    var sensitivityLevel = DEFAULT_FLAG
    /**
     * Registered while the fragment is being constructed, because registerForActivityResult must
     * be called before the fragment reaches STARTED. It uses the permission-request contract and
     * hands results to ActivityResultHandler.
     */
    val permissionLauncher = registerForActivityResult(h_2(), ActivityResultHandler(5, this))

    override fun getScreenName(): ScreenName {
        return ScreenName.AltaZaSetupNotification
    }

    /**
     * Read lazily from the fragment arguments on first access; bindContent reads screenName from
     * it.
     */
    private val navArgs: SensitivityLevelFragmentArgs by navArgs()

    /**
     * Scoped to this fragment, so it outlives view recreation; getPageState returns this instance.
     */
    val viewModel: SensitivityViewModel by viewModels()

    fun saveLevel() {
        // The save starts before the progress is shown and the observer is registered. The
        // observer is bound to viewLifecycleOwner, so LiveData drops it when the view is
        // destroyed, and a repeat call with the same observer and owner is ignored.
        viewModel.launchInLifecycle(NotificationIntervalLambda(viewModel, sensitivityLevel, null))
        showProgress(message = ProgressConfig(getString(R.string.saving_Title), ""))
        viewModel.notificationInterval.observe(viewLifecycleOwner, notificationIntervalObserver)
    }

    /**
     * Built at construction, so it already exists whenever saveLevel registers it on
     * notificationInterval.
     */
    private val notificationIntervalObserver = SensitivityObserver(this, 0)

    /**
     * Shared by both bindContent branches to observe viewModel.sensitivity.
     */
    private val togglePermissionObserver = SensitivityObserver(this, 1)

    override fun getPageState(): Any? {
        return viewModel
    }

    override fun onBindingAttached(binding: SensitivityLevelBinding) {
        // The label's accessibility text is its string with the ",heading" suffix appended.
        binding.sensitivityText.showMessage(getString(R.string.sensitivity_level) + ",heading")
        binding.completeSetupBtn.showMessage(getString(R.string.save))
    }

    /**
     * Both branches show progress, load and observe sensitivity the same way. They differ only in
     * the last SensitivityLoadLambda argument and the save listener id. For example,
     * "HASetupScreen" loads with false and listener 0, while any other value, null included, loads
     * with true and listener 1.
     */
    override fun bindContent(binding: SensitivityLevelBinding) {
        // Opened from the Home Awareness setup flow
        if (navArgs.screenName == "HASetupScreen") {

            showProgress(message = null)
            viewModel.launchInLifecycle(SensitivityLoadLambda(viewModel, null, false))
            viewModel.sensitivity.observe(viewLifecycleOwner, togglePermissionObserver)
            binding.completeSetupBtn.setOnClickListener(SensitivityLevelClickListener(this, 0))

        } else {
            showProgress(message = null)
            viewModel.launchInLifecycle(SensitivityLoadLambda(viewModel, null, true))
            viewModel.sensitivity.observe(viewLifecycleOwner, togglePermissionObserver)
            binding.completeSetupBtn.setOnClickListener(SensitivityLevelClickListener(this, 1))
        }
        // The close, next, done and seek-bar handlers are attached identically in both flows.
        binding.closeButton.setOnClickListener(SensitivityLevelClickListener(this, 2))
        binding.nextButton.setOnClickListener(SensitivityLevelClickListener(this, 3))

        binding.doneButton.setOnClickListener(DispatchClickListener(7, this, binding))

        binding.sensitivitySeekBar.setOnSeekBarChangeListener(SensitivitySeekBarListener(this, 1))
    }

    override fun isToolbarVisible(): Boolean {
        return false
    }

    override fun getBindingInitializer(): (inflater: LayoutInflater) -> SensitivityLevelBinding {
        return SensitivityLevelBinding::inflate
    }

    override fun createView(
        inflater: LayoutInflater,
        binding: SensitivityLevelBinding?
    ): View? {
        // Null when no binding was given; otherwise the root's rootView, which is the topmost view
        // of the hierarchy the root sits in, or the root itself if it is not attached.
        return binding?.root?.rootView
    }

}
