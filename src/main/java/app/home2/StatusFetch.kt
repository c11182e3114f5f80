/*
 * Returns the refresh service's result for a refresh called with false.
 */
package app.home2

import api.LazyWorker

internal suspend fun WifiSettingsViewModel.fetchStatus(): Any? {
    return LazyWorker.refreshService.value.refresh(false)
}
