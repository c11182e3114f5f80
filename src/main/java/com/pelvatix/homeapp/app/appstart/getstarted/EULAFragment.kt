/*
 * Shows the EULA page in a WebView and lets the user accept it or leave the app. The binding
 * arrives through onBindingReady and is kept only so onDestroyView can tear the WebView down.
 * bindContent wires the buttons, the back handling and an observer on the activity-scoped
 * SessionController, which GetStartedFragment shares.
 */
package com.pelvatix.homeapp.app.appstart.getstarted

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.binding.EulaBinding
import app.home.adapter.ClickDispatcher
import app.bootup.SessionController
import com.google.android.gms.internal.mlkit_vision_barcode.g2_2
import com.pelvatix.homeapp.common.view.BaseFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants

class EULAFragment : BaseFragment<EulaBinding>() {

    private val viewModel4: SessionController by activityViewModels()

    private val bindingInflater: (LayoutInflater) -> EulaBinding = { EulaBinding.inflate(it) }

    /**
     * Set on accept and never reset, so later firstTimeSetupData emissions cannot make the WebView
     * visible again.
     */
    var eulaAccepted = false

    override fun getScreenName(): VZAnalyticConstants.ScreenName? = VZAnalyticConstants.ScreenName.Eula

    override fun getPageState(): Any? = viewModel4

    private var eulaBinding: EulaBinding? = null

    override fun onBindingReady(binding: EulaBinding?) {
        eulaBinding = binding
    }

    override fun onDestroyView() {
        // Tear down the WebView so it does not leak past the view lifecycle
        eulaBinding?.webView?.let { webView ->
            webView.stopLoading()
            (webView.parent as? ViewGroup)?.removeView(webView)
            webView.destroy()
        }
        // Cleared before super.onDestroyView so no reference to the destroyed view outlives it.
        eulaBinding = null
        super.onDestroyView()
    }

    override fun bindContent(binding: EulaBinding) {
        showProgress(null)

        binding.declineButton.setOnClickListener {
            requireActivity().finish()
        }

        binding.acceptButton.setOnClickListener {
            eulaAccepted = true
            binding.webView.stopLoading()
            ClickDispatcher(12, this).onClick(it)
        }

        // Bound to viewLifecycleOwner, so the callback is removed along with the view; until then,
        // back works like decline and finishes the whole activity instead of popping the fragment.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            requireActivity().finish()
        }

        // Any emission, whatever its value, reveals the WebView unless the user has already
        // accepted.
        viewModel4.firstTimeSetupData.observe(viewLifecycleOwner, Observer {
            if (!eulaAccepted) {
                binding.webView.visibility = View.VISIBLE
            }
        })
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        g2_2.b()
    }

    override fun getBindingInitializer(): (LayoutInflater) -> EulaBinding = bindingInflater
    override fun createView(layoutInflater: LayoutInflater, binding: EulaBinding?): View? =
        binding?.root
}
