/*
 * Runs a welcome screen on a binding supplied by the base class. onBindingAttached sets
 * accessibility messages on the title and buttons, and bindContent hides progress, observes
 * statusLive for the view's lifetime and wires the buttons. Close and set-up-later both hide the
 * keyboard and then call handleBackPress, while how-it-works only hides the keyboard.
 */
package com.pelvatix.homeapp.altaza.setup.view.fragment

import accessibility.showMessage
import android.view.LayoutInflater
import android.view.View
import androidx.camera.camera2.internal.e0_2
import androidx.fragment.app.viewModels
import bootstrap.WelcomeViewModel
import com.pelvatix.homeapp.R
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import app.binding.WelcomeBinding
import app.altaza.setup.WelcomeFragmentBase
import textutils.setConcatenatedString

class WelcomeFragment :
    WelcomeFragmentBase<WelcomeBinding>() {

    private val viewModel: WelcomeViewModel by viewModels()

    override fun getBindingInitializer(): (LayoutInflater) -> WelcomeBinding = WelcomeBinding::inflate

    private val statusObserver = e0_2(11, this)

    companion object {
        // Public constant that this class itself never reads.
        const val defaultStep = 0
    }

    override fun getScreenName(): VZAnalyticConstants.ScreenName =
        VZAnalyticConstants.ScreenName.AltaZaSetupWelcome

    override fun getPageState(): Any =
            viewModel


    override fun onBindingAttached(binding: WelcomeBinding) {
        // Reads the title's current text at bind time and passes it to setConcatenatedString along
        // with ",heading" and the title view.
        setConcatenatedString(binding.title.text.toString(), ",heading", binding.title)
        binding.setupLater.showMessage(getString(R.string.set_up_later))
        binding.btnHowItWorks.showMessage(getString(R.string.how_it_works))
        binding.setupLater.showMessage(getString(R.string.set_up_later))
    }

    override fun bindContent(binding: WelcomeBinding) {
        // Progress is hidden before any status arrives, unlike the tutorial screen, which shows
        // it.
        hideProgress()
        viewModel.statusLive.observe(viewLifecycleOwner, statusObserver)
        binding.closeButton.setOnClickListener {
            it.hideKeyboard()
            handleBackPress()
        }

        binding.btnHowItWorks.setOnClickListener {
            it.hideKeyboard()
        }

        binding.setupLater.setOnClickListener {
            it.hideKeyboard()
            handleBackPress()
        }


    }

    override fun isToolbarVisible(): Boolean {
        return false
    }

    /**
     * Returns the root view of the hierarchy that contains the binding root, or null when there is
     * no binding.
     */
    override fun createView(inflater: LayoutInflater, binding: WelcomeBinding?): View? =
        binding?.root?.rootView

}
