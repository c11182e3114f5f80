/*
 * Performs the same check as recheckConnection, but posts NoConnectionRetryRunnable with index 1,
 * guarded by the same retryPending flag.
 */
package app.home

import com.pelvatix.homeapp.common.utils.DeviceHolder
import com.pelvatix.homeapp.common.view.NoConnectionErrorFragment

suspend fun retryConnection(fragment: NoConnectionErrorFragment) {
    if (DeviceHolder.checkConnection()) {
        if (fragment.retryPending.compareAndSet(false, true)) {
            fragment.requireActivity().runOnUiThread(NoConnectionRetryRunnable(fragment, 1))
        }
    }
}
