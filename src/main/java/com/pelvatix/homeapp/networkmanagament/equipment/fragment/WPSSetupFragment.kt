package com.pelvatix.homeapp.networkmanagament.equipment.fragment

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import app.binding.WpsSetupBinding
import app.dashboard.callbacks.BindingAction
import app.equipment.router.WpsStateLambda
import app.equipment.router.WpsViewModel
import app.equipment.ui.ViewBindingAction
import app.equipment.ui.ViewBindingFactory
import app.equipment.ui.WPSSetupClickListener
import app.equipment.ui.WPSSetupFragmentBase
import app.equipment.ui.WPSSetupStateHandler
import app.home.ProgressConfig
import app.logs.trigger.WifiSettingsViewModel
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails

/**
 * The Wi-Fi protected setup screen: the WPS switch, the start button, the pairing progress and
 * the device that joined. The WPS states arrive through [WPSSetupStateHandler].
 */
class WPSSetupFragment : WPSSetupFragmentBase<WpsSetupBinding>() {

    val viewModel by activityViewModels<WpsViewModel>()

    /** The Wi-Fi settings, whose countdown a change of the WPS switch starts. */
    val networkViewModel = activityViewModels<WifiSettingsViewModel>()

    /** True until this screen showed its first banner (that one is announced). */
    var isFirstBanner = true

    override fun getPageState(): Any = viewModel

    override fun getBindingInitializer(): (LayoutInflater) -> WpsSetupBinding =
        { ViewBindingFactory(1).invoke(it) as WpsSetupBinding }

    override fun createView(inflater: LayoutInflater, binding: WpsSetupBinding?): View? = binding?.root

    override fun bindContent(binding: WpsSetupBinding) {
        binding.wpsEnableSwitch.setOnClickListener(WPSSetupClickListener(this, 0))
        binding.startWpsBtn.setOnClickListener(WPSSetupClickListener(this, 1))
        viewModel.wpsEnabledData.observe(viewLifecycleOwner) { WPSSetupStateHandler(this, 0).invoke(it) }
        // The router's current WPS state is read once; its answer hides the progress.
        showProgress(null)
        viewModel.launchJob {
            WpsStateLambda(viewModel) { viewModel.wpsEnabledData.postValue(ConsumableEvent(it)) }()
        }
    }

    /** Shows the pairing in progress: the banner with [config]'s description as the time left. */
    fun updateProgress(config: ProgressConfig) {
        withBinding(ViewBindingAction(0, config.desc, this))
    }

    /** Shows the start button or hides it; [textRes] is its text. */
    fun updateButton(visible: Boolean, textRes: Int) {
        withBinding {
            startWpsBtn.visibility = if (visible) View.VISIBLE else View.GONE
            startWpsBtn.text = getString(textRes)
        }
    }

    /** Fills the connected-device block of [binding] with [details]. */
    fun populateDeviceDetails(binding: WpsSetupBinding, details: DeviceDetails) {
        ViewBindingAction(1, details, this).invoke(binding)
    }

    /**
     * Lets the WPS switch and the start button take taps ([enabled]) or not, as while a pairing
     * runs; the switch's spoken state follows. [binding] defaults to the current one.
     */
    fun updateWpsState(enabled: Boolean, binding: WpsSetupBinding?) {
        val target = binding ?: withBinding(null) ?: return
        target.wpsEnableSwitch.isEnabled = enabled
        target.startWpsBtn.isEnabled = enabled
        BindingAction(this, target.wpsEnableSwitch.isChecked, 5).invoke(target)
    }
}
