/*
 * Runs the settings refresh and the router-device load concurrently and waits for both. It then
 * clears the loading flag if asked, increments the retry counter and stops the app-launch timer.
 */
package app.home2

import app.home.HomeViewModel as AccountViewModel
import app.analytics2.BiEventLogger
import kotlinx.coroutines.async
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.PerformanceDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitAll

class LaunchSequenceLambda(
    private val scope: CoroutineScope,
    private val clearLoading: Boolean,
    private val viewModel: HomeViewModel,
    private val forceReload: Boolean,
    private val source: AccountViewModel
) {
    suspend operator fun invoke() {
        // awaitAll throws as soon as either branch fails, which skips every step below.
        awaitAll(
            scope.async { SettingsRefreshLambda(viewModel, forceReload, source)() },
            scope.async { SecondaryDataLoader(viewModel, forceReload)() }
        )
        if (clearLoading){
            viewModel.setLoading(false)
        }
        viewModel.retryCountLiveData.apply {
            // A null counter stays null because value?.plus(1) yields null.
            setValue(value?.plus(1))
        }
        BiEventLogger.stopTimer(PerformanceDuration.AppLaunch.eventName())
    }
}
