/*
 * Hosts a page of the speed-test pager that observes connected-device state from a view model it
 * shares with its parent fragment. Each resume shows progress and launches a
 * ConnectedDevicesLoader, and state updates go to SpeedTestHistoryHandler. When the page becomes
 * visible and no bottom sheet is showing, it runs SpeedTestResultAction. Retries go to the parent
 * fragment, which also supplies the start callback when none was passed in.
 */
package com.pelvatix.homeapp.networkmanagament.equipment.fragment.speedtest

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer as k0_2
import com.pelvatix.homeapp.common.utils.CommonUtils as AppUtils2
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import app.dashboard.init.ActionDispatcher
import app.binding.TextListBinding
import app.equipment.ui.ViewBindingFactory
import app.equipment.router.ConnectedDevicesLoader
import app.equipment.router.ConnectedDevicesViewModel

internal class SpeedTestHistoryFragment(
    speedTestStartCallback: ActionDispatcher? = null,
) : HiltInjectedBindingDialogFragment<TextListBinding>() {
    /** Rebuilt from the host's pager when the framework recreated this page without a callback. */
    val startCallback: () -> Unit by lazy {
        (speedTestStartCallback ?: ActionDispatcher(26, (requireParentFragment() as SpeedTestFragment).withBinding(null)?.viewPager?.adapter)) as () -> Unit
    }

    var bottomSheet: SpeedTestBottomSheet? = null

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Scoped to the parent fragment, so this page and its parent read the same
     * ConnectedDevicesViewModel instance.
     */
    val viewModel: ConnectedDevicesViewModel by viewModels(
        ownerProducer = { this.requireParentFragment() },
    )

    override fun getScreenName(): VZAnalyticConstants.ScreenName = VZAnalyticConstants.ScreenName.SpeedTest

    override fun getPageState(): ConnectedDevicesViewModel = viewModel

    /**
     * The parent handles the retry; the cast throws ClassCastException if the parent is not a
     * SpeedTestFragment.
     */
    override fun checkConnection() {
        logger.debug("SpeedTestHistoryFragment retry")
        (parentFragment as SpeedTestFragment).checkConnection()
    }

    override fun isNotEulaScreen(): Boolean =
            false

    override fun bindContent(binding: TextListBinding) {
        // The observer is tied to the view lifecycle owner, so it is removed when this fragment's
        // view is destroyed.
        viewModel.state.observe(
            this.getViewLifecycleOwner(),
            SpeedTestHistoryHandler(this),
        )
    }

    override fun onBecomeVisible() {
        // Nothing to do while the bottom sheet is still on screen.
        if (bottomSheet?.dialog?.isShowing == true) return
        withBinding(SpeedTestResultAction(this, 0))
    }

    override fun onPause() {
        // When withBinding(null) gives no binding, the safe calls skip hiding the list.
        val binding = withBinding(null)
        binding?.recyclerView?.visibility = View.GONE
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Progress is shown before the load is launched, so it is on screen before the fetch
        // starts.
        showProgress(null)
        AppUtils2.launchInLifecycle(viewModel, ConnectedDevicesLoader(viewModel, null))
    }

    override fun getEventObserver(): k0_2<Any?>? = null

    val isTopLevel: Boolean
        get() = false
    val isPersistent: Boolean
        get() = true

    override fun getBindingInitializer(): (LayoutInflater) -> TextListBinding = { ViewBindingFactory(3).invoke(it) as TextListBinding }

    override fun createView(
        inflater: LayoutInflater,
        binding: TextListBinding?,
    ): View? = binding?.rootLayout
}
