/*
 * Shows the screen used when no device is found, with one of two layouts chosen by the router view
 * model's retry counter. On a first attempt the regular and secondary layouts go to two different
 * helpers, and from the first retry on the helpers are swapped. Seven option buttons share one
 * listener type, told apart by indexes 0 to 6. A back-press callback resets the counter, restores
 * the welcome title and then calls navigateAfterSetup. Because this screen loads nothing, the
 * progress indicator is hidden once the listeners are in place.
 */
package com.pelvatix.homeapp.altaza.setup.view.fragment

import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.binding.NoDeviceFoundBinding
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.AppPreferences
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import app.altaza.setup.NoDeviceFoundClickListener
import app.altaza.setup.NoDeviceFoundFragmentBase
import app.reflect.SupportedDeviceViewModel

class NoDeviceFound : NoDeviceFoundFragmentBase<NoDeviceFoundBinding>() {

    // Pops back to the device list once setup is completed, otherwise out of the setup graph
    fun navigateAfterSetup() {
        // Only a true result counts as completed, and any other result takes the else branch.
        if (AppPreferences.preferenceStore().getBoolean("issetupcompleted") == true) {
            // With inclusive set to false, the device list destination itself stays on the back
            // stack and becomes the visible screen.
            findNavController().popBackStack(R.id.settingsDeviceListFragment, false)
        } else {
            // With inclusive set to true, the home_awareness_setup destination is popped as well,
            // which leaves the setup graph entirely.
            findNavController().popBackStack(R.id.home_awareness_setup, true)
        }
    }

    override fun getBindingInitializer(): (LayoutInflater) -> NoDeviceFoundBinding = NoDeviceFoundBinding::inflate

    /**
     * Scoped to this fragment, and in the shown code used only as the page state.
     */
    val viewModel by viewModels<SupportedDeviceViewModel>(
        ownerProducer = { this }
    )

    override fun getScreenName() = VZAnalyticConstants.ScreenName.AltaZaNoDeviceFound

    override fun bindContent(binding: NoDeviceFoundBinding) {
        // Logged at error level on every bind, whatever the counter value.
        logger.error("** Attempt count: ${routerViewModel.setupRetryClickCounter} **")
        // For example, a counter of 0 passes the regular layout to T and the secondary layout to
        // z, while a counter of 1 or more reverses the pairing.
        if(routerViewModel.setupRetryClickCounter < 1) {
            ea_2.T(binding.noDevicesFoundRegularLayout)
            ea_2.z(binding.noDevicesFoundSecondaryLayout)
        } else {
            ea_2.z(binding.noDevicesFoundRegularLayout)
            ea_2.T(binding.noDevicesFoundSecondaryLayout)
        }

        binding.option1Button.setOnClickListener(NoDeviceFoundClickListener(this, 0))
        binding.option2Button.setOnClickListener(NoDeviceFoundClickListener(this, 1))
        binding.option3Button.setOnClickListener(NoDeviceFoundClickListener(this, 2))
        binding.option4Button.setOnClickListener(NoDeviceFoundClickListener(this, 3))
        binding.option5Button.setOnClickListener(NoDeviceFoundClickListener(this, 4))
        binding.option6Button.setOnClickListener(NoDeviceFoundClickListener(this, 5))
        // The callback is enabled from the start and bound to the view lifecycle, so it overrides
        // the default back behaviour only while this view exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The attempt count is reset before navigating away so it is not carried into the
                // next visit.
                routerViewModel.setupRetryClickCounter = 0
                setActivityTitle(getString(R.string.ha_setup_welcome_label))
                navigateAfterSetup()
            }
        })
        binding.option7Button.setOnClickListener(NoDeviceFoundClickListener(this, 6))
        // Called after all listeners are set, since nothing on this screen waits for data.
        hideProgress()
    }

    override fun createView(inflater: LayoutInflater, binding: NoDeviceFoundBinding?): View? =
        binding?.root?.rootView


    override fun getPageState(): Any? = viewModel
}
