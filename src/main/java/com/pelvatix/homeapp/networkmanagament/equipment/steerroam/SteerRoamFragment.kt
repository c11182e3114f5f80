/*
 * Shows a web view screen titled from navigation arguments and fed by a LiveDataHolderViewModel.
 * When content is bound, the fragment shows progress and hands the binding to one SteerRoamAction.
 * It then observes the view model's data with a second SteerRoamAction and passes a
 * SteerRoamHistoryLoader to CommonUtils.launchInViewModel. Progress stays up until onWebPageLoaded
 * is called. BaseFragment gets the binding factory, page state and root view through the
 * overrides, and onBindingReady tears the web view down.
 */
package com.pelvatix.homeapp.networkmanagament.equipment.steerroam

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.binding.WebContainerBinding
import app.equipment.ui.ViewBindingFactory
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
        // The same SteerRoamAction type, built with mode 0 here and 1 below, serves as both the
        // binding step and the data observer; the casts let it pass as a plain function.
        withBinding(SteerRoamAction(this, 0) as (WebContainerBinding) -> Unit)
        // Bound to viewLifecycleOwner, so updates stop once the fragment's view is destroyed, and
        // a recreated view registers a fresh observer.
        viewModel.data.observe(
            viewLifecycleOwner,
            FunctionObserver(SteerRoamAction(this, 1) as (Any?) -> Unit, 9)
        )
        CommonUtils.launchInViewModel(viewModel, SteerRoamHistoryLoader(viewModel, null))
    }

    var receivedSSID: String = ""

    private val viewModel: LiveDataHolderViewModel by viewModels()

    /**
     * Read lazily from the fragment arguments; getToolbarTitle throws if the fragment was started
     * without arguments.
     */
    private val args: SteerRoamFragmentArgs by navArgs()

    val lazyDependency = LazyProvider.create<String>(14)

    val webViewClient = FragmentWebViewClient(this, 2)

    /**
     * Every inflation goes through ViewBindingFactory(6), and the result is cast to
     * WebContainerBinding, so a different binding type fails here at runtime.
     */
    private val bindingInitializer: (LayoutInflater) -> WebContainerBinding = { ViewBindingFactory(6).invoke(it) as WebContainerBinding }

    override fun getToolbarTitle(): String = args.screenTitle

    /** The page has loaded: the progress goes away. */
    fun onWebPageLoaded() {
        hideProgress()
    }

    override fun getPageState(): Any {
        return viewModel
    }

    /**
     * Stops any load, detaches the web view from its parent and only then destroys it; nothing
     * happens when the binding or its web view is null.
     */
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

    /**
     * Returns null when no binding exists, so no view is created.
     */
    override fun createView(inflater: LayoutInflater, binding: WebContainerBinding?): View? {
        return binding?.rootLayout
    }
}
