/*
 * Shows a router topology map in a WebView and drives it from router data fetched by the view
 * model. When publicLiveData emits, the data is escaped into a script string kept in query, and
 * the router-details page is loaded. The page is then handled by topologyWebViewClient. On page
 * start it shows the tooltip. On page finish it runs the stored script and hides the progress that
 * bindContent and refresh show. The query field is shared between the observer and the client, so
 * it must be set before that page finishes loading. A preferences flag makes the tooltip also
 * appear once when the screen is first set up.
 */
package com.pelvatix.homeapp.networkgraph.fragments

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.internal.mlkit_vision_barcode.fa_2
import com.pelvatix.homeapp.common.view.BaseFragment
import com.pelvatix.homeapp.networkgraph.fragments.callCustomerService
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.Constants
import app.home.BaseActivity
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.ScreenName
import com.pelvatix.homeapp.databinding.WebViewBinding
import networkgraph.NetworkGraphViewModel

class NetworkGraphFragment : BaseFragment<WebViewBinding>() {
    private val viewModel: NetworkGraphViewModel by viewModels()

    /** Its view model is one of the activity component's: the activity's factory builds it. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = fa_2.h(this, super.defaultViewModelProviderFactory)

    /**
     * Holds the script built from the latest router data; while it is empty, onPageFinished runs
     * no script.
     */
    var query = ""

    private val topologyWebViewClient = object : WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // A null url does not match, so only the router-details page triggers the tooltip
            // here.
            if (url.equals(Constants.ROUTER_DETAILS_URL)) {
                onBindingReady()
            }
            super.onPageStarted(view, url, favicon)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // A null request gives the text "null", which has no call prefix. Call links are
            // consumed and never loaded, while returning false lets the WebView load every other
            // link itself.
            if (request?.url.toString().startsWith("${Constants.call}:")) {
                callCustomerService()
                return true
            }
            return false
        }

        override fun onPageFinished(view: WebView, url: String?) {
            if (view.isAttachedToWindow) {
                view.announceForAccessibility(url)
            }
            // The script runs only on the router-details page, and only after the observer has
            // filled query.
            if (url == Constants.ROUTER_DETAILS_URL && query.isNotEmpty()) {
                view.evaluateJavascript(query, null)
            }
            // Progress is hidden after any page finishes, not just the router-details page.
            onWebPageLoaded()
            super.onPageFinished(view, url)
        }
    }

    /** The page's web view client, for a setup step run from outside the fragment. */
    val listener: WebViewClient
        get() = topologyWebViewClient

    override fun bindContent(binding: WebViewBinding) {
        val networkTopologyToolTip: ImageView = (requireActivity() as BaseActivity).tooltipAnchor
        networkTopologyToolTip.contentDescription =
            getString(R.string.acc_network_map_tool_tip)
        showProgress(null)
        withBinding {
            webView.webViewClient = topologyWebViewClient
        }

        viewModel.publicLiveData.observe(viewLifecycleOwner) { data ->
            withBinding {
                // Every double quote in the data's text is escaped before String.format puts it
                // into JS_TO_INJECT, so {"a":1} becomes {\"a\":1} inside the script.
                query = String.format(Constants.JS_TO_INJECT, data.toString().replace("\"", "\\\""))

                // Without network no page is loaded, so onPageFinished does not run for this
                // emission and does not hide the progress.
                if ((requireActivity() as BaseActivity).isNetworkAvailable()) {
                    webView.loadUrl(Constants.ROUTER_DETAILS_URL)
                }
            }
        }

        // The fetch starts after the observer is registered; its result reloads the page through
        // that observer.
        viewModel.fetchRouterDetails()

        val prefs: SharedPreferences = preferences

        // A missing key reads as false, so a fresh install counts as the first load.
        val firstTime = prefs.getBoolean("TopologyFirstTimeLoad", false)

        // The tooltip is shown automatically only on the first load of the topology screen
        if (!firstTime) {

            showNetworkTopologyTooltip()

            val editor: SharedPreferences.Editor = prefs.edit()
            editor.putBoolean("TopologyFirstTimeLoad", true)
            editor.apply()

        }
    }

    fun onBindingReady() {
        showNetworkTopologyTooltip()
    }

    /** The map page has loaded: the progress goes away. */
    fun onWebPageLoaded() {
        hideProgress()
    }

    fun showNetworkTopologyTooltip() {
        (requireActivity() as BaseActivity).tooltipAnchor?.announceForAccessibility(getString(R.string.tooltip_opened) + "," + getString(
            R.string.text_network_topology_tooltip_header
        ) + "," + getString(R.string.text_network_topology_tooltip))
        showToolTip(
            (requireActivity() as BaseActivity).tooltipAnchor,
            title = getString(R.string.text_network_topology_tooltip_header),
            headerText = getString(R.string.text_network_topology_tooltip)
        )
    }

    override fun onBindingAttached(binding: WebViewBinding) {

    }

    fun isTopLevel(): Boolean = false

    /**
     * Stops any load and detaches the web view from its parent before destroying it.
     */
    fun releaseBinding(binding: WebViewBinding?) {
        binding?.webView?.apply {
            stopLoading()
            (parent as? ViewGroup)?.removeView(this)
            destroy()
        }
    }

    override fun getBindingInitializer(): (LayoutInflater) -> WebViewBinding = WebViewBinding::inflate

    override fun getScreenName(): ScreenName =
            ScreenName.NetworkTopology
    val hasOptionsMenu: Boolean
        get() = false

    override fun createView(
        inflater: LayoutInflater,
        binding: WebViewBinding?
    ): View? = binding?.root


    override fun getPageState(): NetworkGraphViewModel = viewModel

    /**
     * New data from the fetch reaches the observer and reloads the page, whose onPageFinished then
     * hides this progress.
     */
    override fun onRefreshRequested() {
        logger.info("Refresh content called")
        showProgress(null)
        viewModel.fetchRouterDetails()
    }

    val isRefreshable: Boolean
        get() = false
}
