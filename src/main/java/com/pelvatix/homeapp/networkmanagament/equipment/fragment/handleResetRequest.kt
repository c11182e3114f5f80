package com.pelvatix.homeapp.networkmanagament.equipment.fragment

import app.binding.FactoryResetRouterBinding
import app.equipment.router.RouterResetCollector
import app.home.FailedBannerData
import app.home.ProgressConfig
import app.home.SuccessBannerData
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.vz_crsp_sdk_lib.model.ResetType

/**
 * Starts the factory reset of kind [resetType] once the user has confirmed it: the type is kept
 * as the view model's last message (the result handler reads it back), the progress is shown and
 * the reset is sent to the router. Its outcome arrives through the view model's restore result.
 */
fun FactoryResetRouterFragment.handleResetRequest(resetType: ResetType) {
    val viewModel = getViewModel()
    viewModel.lastMessage = resetType.ordinal.toString()
    isBusy = true
    showProgress(
        ProgressConfig(
            getString(R.string.factory_reset_in_progress),
            getString(R.string.factory_reset_in_progress_desc)
        )
    )
    CommonUtils.launchInLifecycle(viewModel) {
        RouterResetCollector(viewModel, resetType).collect()
    }
}

/** Shows [message] in the screen's banner as a success. */
fun FactoryResetRouterFragment.showRestartStartSuccess(binding: FactoryResetRouterBinding, message: String) {
    showBanner(binding.banner.root, SuccessBannerData(message))
}

/** Shows [message] in the screen's banner as a failure. */
fun FactoryResetRouterFragment.showRestartStartFailure(binding: FactoryResetRouterBinding, message: String) {
    showBanner(binding.banner.root, FailedBannerData(message))
}
