package com.pelvatix.homeapp.networkmanagament.equipment.steerroam

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.binding.WebContainerBinding
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.view.BaseFragment
import app.devices2.FunctionObserver
import app.lifecycle.LiveDataHolderViewModel
import app.lifecycle.SteerRoamAction
import app.lifecycle.SteerRoamFragmentArgs
import app.lifecycle.SteerRoamHistoryLoader
import app.onboarding.LazyProvider
import app.webview.FragmentWebViewClient

class SteerRoamFragment : BaseFragment<WebContainerBinding>() {

    override fun bindContent(binding: WebContainerBinding) {
        showProgress(null)
        setCallback(SteerRoamAction(this, 0))
        viewModel.data.observe(
            viewLifecycleOwner,
            FunctionObserver(SteerRoamAction(this, 1), 9)
        )
        CommonUtils.launchInViewModel(viewModel, SteerRoamHistoryLoader(viewModel, null))
    }

    private var receivedSSID: String = ""

    private val viewModel: LiveDataHolderViewModel by viewModels()

    private val args: SteerRoamFragmentArgs by navArgs()

    private val lazyDependency = LazyProvider.create(14)

    private val webViewClient = FragmentWebViewClient(this, 2)

    private val bindingInitializer: (LayoutInflater) -> WebContainerBinding = WebContainerBinding::inflate

    override fun getToolbarTitle(): String = args.screenTitle

    override fun getPageState(): Any {
        return viewModel
    }

    override fun onBindingReady(binding: WebContainerBinding?) {
        binding?.webView?.run {
            stopLoading()
            (parent as? ViewGroup)?.removeView(this)
            destroy()
        }
    }

    override fun getBindingInitializer(): (LayoutInflater) -> WebContainerBinding {
        return bindingInitializer
    }

    override fun createView(inflater: LayoutInflater, binding: WebContainerBinding?): View? {
        return binding?.rootLayout
    }
}
