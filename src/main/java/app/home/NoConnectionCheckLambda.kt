package app.home

import com.pelvatix.homeapp.common.utils.DeviceHolder
import com.pelvatix.homeapp.common.view.NoConnectionErrorFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * If a connection is available and no retry is pending yet, handles the restored connection
 * on the main thread; then runs the retry handling on the main thread.
 */
internal suspend fun noConnectionCheck(fragment: NoConnectionErrorFragment) {
    // compareAndSet lets only the first caller that sees a connection handle restoration while
    // retryPending stays true.
    if (DeviceHolder.isConnected() && fragment.retryPending.compareAndSet(false, true)) {
        withContext(Dispatchers.Main) { NoConnectionErrorFragment.checkSessionAndNavigate(fragment) }
    }
    // Retry handling runs whether or not the connection was restored.
    withContext(Dispatchers.Main) { noConnectionRetry(fragment) }
}
