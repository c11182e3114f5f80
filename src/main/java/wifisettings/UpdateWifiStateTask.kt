package wifisettings

import app.logs.trigger.WifiSettingsViewModel
import app.logs.trigger.sonWifiSync
import kotlinx.coroutines.CoroutineScope

/**
 * Turns the Wi-Fi with [wifiId] on or off ([enabled]) through [viewModel] (see sonWifiSync: with
 * mesh on, the primary networks change together); [continuation] is not used.
 */
class UpdateWifiStateTask(
    val viewModel: WifiSettingsViewModel,
    val wifiId: Long,
    val enabled: Boolean,
    val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.sonWifiSync(viewModel, wifiId, enabled)
    }
}
