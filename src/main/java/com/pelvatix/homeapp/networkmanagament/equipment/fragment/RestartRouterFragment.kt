/*
 * Runs the router restart screen and its countdown. bindContent picks the device image from the
 * "model" argument or the current device. It then either starts the timer from the
 * "EpocTimeForRestart" argument or, when that argument is 0, fetches router details and starts the
 * timer from the returned uptime. It also routes the restart button, the "confirmation" fragment
 * result, the "restartStatus" back-stack flag and the shared routerOpsResult to helper objects
 * that act on the binding. handleRouterRestartResult restores the toolbar and bottom navigation
 * and releases restartHelper when it receives router details.
 */
package com.pelvatix.homeapp.networkmanagament.equipment.fragment

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.accessibility.setComposeText
import app.binding.RestartRouterBinding
import app.binding2.BindingFactory
import app.binding2.DispatchClickListener
import app.callbacks.CreateHandlerAction
import app.equipment.router.RouterEquipmentViewModel
import app.equipment.ui.RestartRouterCallback
import app.equipment.ui.RestartRouterFragmentBase
import app.equipment.ui.RestartStateAction
import app.equipment.ui.RestartTimerUpdater
import app.fragment.RestartHelper
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.AppPreferences
import com.pelvatix.homeapp.common.utils.CommonUtils as AppUtils
import com.pelvatix.homeapp.common.view.Banner
import app.home.BaseActivity
import app.home.RouterOpsResult
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import com.pelvatix.vz_crsp_sdk_lib.model.RouterDetails

class RestartRouterFragment : RestartRouterFragmentBase<RestartRouterBinding>() {

    override fun getScreenName(): VZAnalyticConstants.ScreenName =
        VZAnalyticConstants.ScreenName.RestartRouter

    private var pendingRestartTime: Long? = null

    private val viewModel by viewModels<RouterEquipmentViewModel>()
    /**
     * This is read once, when the fragment is constructed. If the stored value is null, the
     * template yields the text "null".
     */
    private val fetchDate = "${AppPreferences.store.getString("fetch_date")}"

    val modelName by lazy {
        AppUtils.getCurrentDevice()?.model?.lowercase()
    }

    override fun getPageState(): Any {
        return viewModel
    }

    /**
     * Only a RouterDetails value takes the success path. Any other value, null included, goes to
     * the other RestartStateAction branch.
     */
    override fun handleRouterRestartResult(value: Any?) {
        super.handleRouterRestartResult(value)
        if (value is RouterDetails) {
            value.uptime?.let { uptime ->
                withBinding(RestartTimerUpdater(0, uptime.toLong()))
            }
            // Resetting the flag makes isToolbarVisible return true again.
            toolbarHidden = false
            (requireActivity() as BaseActivity).showBottomNavigationBar(true)
            restartHelper.release()
            withBinding(RestartStateAction(this, 0))
        } else {
            withBinding(RestartStateAction(this, 2))
        }
    }

    var restartEndTime: Long? = null

    override fun bindContent(binding: RestartRouterBinding) {
        // The model passed in the arguments wins over the one of the current device
        val deviceModel = if (arguments != null && !arguments?.getString("model").isNullOrBlank()) {
            // A blank argument such as " " falls back to the current device. Otherwise a value
            // like "AB12" is used as "ab12".
            arguments?.getString("model").toString().lowercase()
        } else {
            AppUtils.getCurrentDevice()?.model?.lowercase()
        }
        // The image is left unchanged when no drawable matches the model.
        AppUtils.getDeviceImage(requireActivity(), deviceModel)?.let {
            binding.deviceImage.setImageResource(it)
        }

        val restartTime = arguments?.getLong("EpocTimeForRestart")
        // Bundle.getLong returns 0 for a missing key, so restartTime is null only when there are
        // no arguments. No arguments gives a timer from 0L, a value of 5000 starts the timer from
        // 5000, and a missing key or 0 triggers a fresh fetch.
        if (restartTime == null || restartTime != 0L) {
            withBinding(RestartTimerUpdater(0, arguments?.getLong("EpocTimeForRestart") ?: 0L))
        } else {
            // The fetch is launched before the observer is attached. The observer is what closes
            // the progress indicator.
            AppUtils.launchInLifecycle(viewModel) { viewModel.getRouterDetails() }
            showProgress(null)
            viewModel.result.observe(viewLifecycleOwner, restartStatusObserver)
        }

        binding.restartButton.text = getString(
            R.string.router_restart_text,
            AppUtils.getDeviceTypeLabel(false)
        )
        binding.restartButton.setOnClickListener(DispatchClickListener(17, binding, this))

        requireActivity().supportFragmentManager.setFragmentResultListener(
            "confirmation",
            viewLifecycleOwner,
            CreateHandlerAction(this, binding)
        )

        // When there is no current back-stack entry, the chain yields null and no flag is
        // observed.
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Boolean>("restartStatus")
            ?.observe(viewLifecycleOwner, RestartStateAction(this, 1))

        binding.restartProgressBar.setComposeText(
            getString(R.string.restart_text)
                + modelName + getString(R.string.in_progress_text)
                + getString(R.string.router_restart_time_text)
                + getString(R.string.router_notify_text)
        )

        sharedViewModel.routerOpsResult
            .observe(viewLifecycleOwner, RestartRouterCallback(this, binding, 0))
    }

    private val restartStatusObserver = Observer<RouterDetails?> { details ->
        closeProgress()
        // A null result or a missing uptime both lead to the error dialog, and the progress
        // indicator is closed either way.
        details?.uptime?.let { uptime ->
            withBinding(RestartTimerUpdater(0, uptime.toLong()))
        } ?: showErrorDialog()
    }

    /**
     * The helper is created with the fragment and released in handleRouterRestartResult on the
     * success path.
     */
    val restartHelper = RestartHelper(this, 14)

    private val bindingFactory = BindingFactory(28)

    override fun getBannerCategory(): Banner.BannerCategory? {
        return Banner.BannerCategory.ROUTER_RESTART
    }

    override fun onDestroyView() {
        // The RESTART entry is cleared before the base class tears down the view.
        sharedViewModel.clearRouterOpsResult(RouterOpsResult.RouterOpsType.RESTART)
        super.onDestroyView()
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.router_restart_text, AppUtils.getDeviceTypeLabel(false))
    }

    var toolbarHidden = false

    override fun isToolbarVisible(): Boolean {
        return !toolbarHidden
    }

    override fun getBindingInitializer(): (LayoutInflater) -> RestartRouterBinding = bindingFactory as (LayoutInflater) -> RestartRouterBinding

    override fun createView(inflater: LayoutInflater, binding: RestartRouterBinding?): View? {
        return binding?.root?.rootView
    }

}
