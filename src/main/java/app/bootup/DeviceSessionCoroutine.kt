package app.bootup

import app.home.AppViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * BootResponseHandler kind 3's job for the session's device: the CRSP start with it. Not
 * recovered: CrspInitAction holds a version of it that does not fit the built CRSP manager (its
 * callback reads token data where CrspManager.initialize hands a router-details response, and
 * Device.isHydraDevice and HomeViewModel.onCodeFetchSuccess are declared nowhere), so running it
 * throws, and kind 3 is registered nowhere.
 */
class DeviceSessionCoroutine(
    sessionViewModel: SessionController,
    appViewModel: AppViewModel,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        throw UnsupportedOperationException("the CRSP start with the session's device is not recovered")
    }
}
