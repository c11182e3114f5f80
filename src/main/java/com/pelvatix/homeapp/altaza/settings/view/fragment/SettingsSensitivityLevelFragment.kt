/*
 * Settings screen where the user picks a sensitivity level on a seek bar and saves it. The view
 * model's sensitivity LiveData flows through levelObserver into sensitivityLevel and the seek bar.
 * A user drag writes sensitivityLevel directly and sets a flag so that later loads cannot
 * overwrite it. Saving reads sensitivityLevel, passes it to the view model, then navigates back.
 */
package com.pelvatix.homeapp.altaza.settings.view.fragment

import accessibility.showMessage
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.binding2.SettingsSensitivityLevelFragmentBase
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.ScreenName
import app.binding.SettingsSensitivityLevelBinding
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission as h_2
import textutils.concatStrings
import app.reflect.SensitivityLoadLambda
import app.reflect.SensitivityViewModel
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.SensitivityData

class SettingsSensitivityLevelFragment : SettingsSensitivityLevelFragmentBase<SettingsSensitivityLevelBinding>() {

    /**
     * Last level seen, from either the view model or the seek bar; once the user drags the seek
     * bar, their choice is kept and saved. It starts at 0 until one of them reports.
     */
    var sensitivityLevel = 0

    /**
     * Set only when onProgressChanged reports fromUser and never cleared, so after the first drag
     * no later view-model value changes sensitivityLevel for this fragment instance.
     */
    private var levelChangedByUser = false

    private val plugVideoActivityLauncher = registerForActivityResult(h_2()) {}

    /**
     * A view model to fetch data from setup.
     */
    private val viewModel by viewModels<SensitivityViewModel>()
    override fun getPageState(): SensitivityViewModel = viewModel

    private val bindingInitializer: (LayoutInflater) -> SettingsSensitivityLevelBinding =
        { inflater -> SettingsSensitivityLevelBinding.inflate(inflater) }

    /**
     * Updates the stored level unless the user has already dragged the seek bar, and moves the
     * seek bar to the level that will be saved.
     */
    private val levelObserver = Observer<SensitivityData> { value ->
        if (!levelChangedByUser) sensitivityLevel = value.overallSensitivity
        // Setting progress from code fires onProgressChanged with fromUser false, which writes the
        // same value back without setting the flag. Example: a report of 3 before any drag stores
        // 3 and moves the bar to 3; after a drag to 5, a later report of 3 keeps 5 and leaves the
        // bar at 5.
        withBinding { sensitivitySeekBar.progress = sensitivityLevel }
    }

    /**
     * Null when no binding is passed in.
     */
    override fun createView(inflater: LayoutInflater, dBinding: SettingsSensitivityLevelBinding?): View? =
        dBinding?.root?.rootView

    override fun getScreenName(): ScreenName {
        return ScreenName.AltaZaSensitiveLevel
    }

    override fun onBindingAttached(binding: SettingsSensitivityLevelBinding) {
        concatStrings(getString(R.string.sensitivity_level), ",heading", binding.sensitivityText, null, 6)
        showMessage(binding.completeSetupBtn, getString(R.string.save), null, 6)
    }

    override fun bindContent(binding: SettingsSensitivityLevelBinding) {
        setupToolbar(null)
        setupToolbar(null)
        CommonUtils.launchInViewModelScope(viewModel, SensitivityLoadLambda(viewModel, null, true))
        // Observing after the load is launched still gets the value, because LiveData hands its
        // latest value to a newly active observer; using viewLifecycleOwner removes the observer
        // when the view is destroyed.
        viewModel.sensitivity.observe(viewLifecycleOwner, levelObserver)
        binding.completeSetupBtn.setOnClickListener {
            // Saves 0 if neither the view model nor the user has reported a level yet.
            getPageState().saveUserSelectedSensitivityLevel(sensitivityLevel)
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Leaves without saving, so any drag is discarded.
        binding.actionBtn.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.sensitivitySeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // Runs for user drags and for programmatic changes alike.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                sensitivityLevel = progress
                if (fromUser) levelChangedByUser = true
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}

        })

    }


    override fun getBindingInitializer(): (LayoutInflater) -> SettingsSensitivityLevelBinding {
        return bindingInitializer
    }

    override fun isToolbarVisible(): Boolean = false
}
