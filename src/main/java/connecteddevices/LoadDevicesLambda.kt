package connecteddevices

import app.connecteddevices.ConnectedDevicesViewModel
import app.connecteddevices.DevicesLoader
import com.pelvatix.homeapp.common.utils.AppPreferences
import kotlinx.coroutines.CoroutineScope

/**
 * Reloads the device list of [viewModel] (DevicesLoader, with the app's preference store for the
 * new-devices timestamp); [continuation] is not used.
 */
class LoadDevicesLambda(
    val viewModel: ConnectedDevicesViewModel,
    val continuation: Any?,
    val fromPauseDeviceRedirect: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DevicesLoader(viewModel, fromPauseDeviceRedirect, AppPreferences.preferenceStore().preferences).load(scope)
    }
}
