/*
 * Loads and shows the LED brightness setting of the current device, and passes the loaded dimming
 * pattern back when the screen stops. bindContent shows a progress indicator, launches
 * getLedStatus on the view model and observes ledStatusView. The observer closes the progress
 * indicator once a non-null status arrives. onBindingAttached sets the spoken labels of the
 * controls, and onStop publishes the dimming pattern as the "led" fragment result.
 */
package com.pelvatix.homeapp.networkmanagament.equipment.fragment

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.accessibility.setComposeText
import app.accessibility.showMessage
import app.binding.LedBrightnessBinding
import app.binding2.BindingFactory
import app.equipment.router.DeviceInfoViewModel
import app.equipment.ui.LedBrightnessFragmentBase
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.CommonUtils as AppUtils
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import com.pelvatix.vz_crsp_sdk_lib.model.LedStatus

class LedBrightnessFragment : LedBrightnessFragmentBase<LedBrightnessBinding>() {

    override fun getScreenName(): VZAnalyticConstants.ScreenName =
        VZAnalyticConstants.ScreenName.LEDBrightness

    val viewModel by viewModels<DeviceInfoViewModel>()

    private val bindingFactory = BindingFactory(27)

    override fun onBindingAttached(binding: LedBrightnessBinding) {
        // Each label reflects the button's checked state at the moment this runs.
        announceRadioButton(binding.radioBtn0)
        announceRadioButton(binding.radioBtn50)
        announceRadioButton(binding.radioBtn100)
        binding.statusLayout.firstView.showMessage(getString(R.string.online_status))
        (binding.statusLayout.lastView as View).showMessage(viewModel.getDeviceTypeName() + ",heading")
        binding.subTitle.showMessage(getString(R.string.led_brightness) + ",heading")
        binding.btnSave.showMessage(getString(R.string.save))
        binding.btnCancel.showMessage(getString(R.string.cancel))
    }

    override fun bindContent(binding: LedBrightnessBinding) {
        showProgress(null)
        AppUtils.launchInLifecycle(viewModel) {
            viewModel.getLedStatus()
        }
        // Observing with viewLifecycleOwner ends the subscription when the view is destroyed.
        viewModel.ledStatusView.observe(viewLifecycleOwner, ledObserver)
    }

    // Checked buttons are announced with the "selected" suffix
    fun announceRadioButton(button: AppCompatRadioButton) {
        if (!button.isChecked) {
            button.setComposeText(button.text.toString())
        } else {
            // A checked button with text "50%" is announced as "50%" followed directly by the
            // selected_label string, with no separator added.
            button.setComposeText("${button.text}${getString(R.string.selected_label)}")
        }
    }

    override fun onStop() {
        // The request key and the bundle key are both "led". The value is null if no status has
        // been loaded yet.
        requireActivity().supportFragmentManager.setFragmentResult(
            "led",
            bundleOf("led" to viewModel.ledStatusView.value?.dimmingPattern)
        )
        super.onStop()
    }

    private val ledObserver = Observer<LedStatus?> { result ->
        result?.let {
            closeProgress()
            // A status that has no dimming pattern counts as a failed load.
            if (result.dimmingPattern == null) {
                showErrorDialog()
            }
        }
    }

    override fun getPageState(): Any = viewModel

    override fun getBindingInitializer(): (LayoutInflater) -> LedBrightnessBinding = bindingFactory as (LayoutInflater) -> LedBrightnessBinding

    override fun createView(inflater: LayoutInflater, binding: LedBrightnessBinding?): View? {
        return binding?.root?.rootView
    }
}
