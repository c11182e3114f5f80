package app.home2

import app.home.HomeViewModel as AccountViewModel
import app.analytics2.BiEventLogger
import com.google.android.gms.internal.mlkit_vision_barcode.i9_2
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
        awaitAll(
            i9_2.a(scope, block = { SettingsRefreshLambda(viewModel, forceReload, source)() }),
            i9_2.a(scope, block = { SecondaryDataLoader(viewModel, forceReload)() })
        )
        if (clearLoading){
            viewModel.setLoading(false)
        }
        viewModel.retryCountLiveData.apply {
            setValue(value?.plus(1))
        }
        BiEventLogger.stopTimer(PerformanceDuration.AppLaunch.eventName())
    }
}
