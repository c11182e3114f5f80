/*
 * Loads discover video tips from the home data source and picks the list that matches the
 * session's line of business. It then either publishes that list to the view model's discover live
 * data or reports a failure.
 */
package app.home

import app.dashboard.state.UnknownFailure
import com.pelvatix.vz_common_mw_lib.session.models.bootup.LineOfBusiness

class DiscoverVideoTipFetcher(private val viewModel: HomeViewModel) {

    suspend fun fetch() {
        val discoverVideoTips = viewModel.repo.homeDataSource.getDiscoverVideoTips()
        val discoverVideoTipsItem = if (discoverVideoTips != null) {
            // Only FWA and FIOS have tip lists. Any other line of business, or a null bootUp,
            // yields null and leads to the failure path.
            when (viewModel.sessionManager.bootUp?.lineOfBusiness) {
                LineOfBusiness.FWA -> discoverVideoTips.videoTipsFwa
                LineOfBusiness.FIOS -> discoverVideoTips.videoTipsFios
                else -> null
            }
        } else null
        viewModel.logger.log("getDiscoveryVideoTipData - DiscoverVideoTipItem data=$discoverVideoTipsItem")
        // A null list and an empty list both count as failure.
        if (discoverVideoTipsItem.isNullOrEmpty()) {
            viewModel.logger.log("getDiscoveryVideoTipData - DiscoverVideoTipItem is null or empty")
            viewModel.showFailure(
                UnknownFailure(message = "getDiscoveryRailData API failed!")
            )
        } else {
            viewModel.publishDiscoverTips(discoverVideoTipsItem, viewModel.discoverLiveData)
        }
    }
}
