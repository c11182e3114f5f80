/*
 * Runs OutageChecker.checkOutage, then starts network state forwarding only when the SDK is
 * initialized and supported.
 */
package app.config2

import app.network.NetworkStateSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OutageCheckLambda : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        OutageChecker.checkOutage()

        // checkOutage returns only after this flag reads true, so this exit is taken only if it
        // has turned false again since.
        if (!CrspManager.sdkInitialized.get) {
            return
        }

        // Start forwarding network state changes only when the SDK allows it
        if (ConfigManager.isVzsdkSupported()) {
            // The job is kept in OutageChecker.outageJob so it can be reached from outside this
            // scope.
            OutageChecker.outageJob = scope.launch {
                NetworkStateSource.networkStateFlow().collect(NetworkStateCollector)
            }
        }
    }
}
