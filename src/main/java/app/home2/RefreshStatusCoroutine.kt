/*
 * Calls refresh(false) on the shared refresh service and returns its raw result.
 */
package app.home2

import api.LazyWorker

class RefreshStatusCoroutine(private val repository: WifiSettingsViewModel) {
    suspend fun run(): Any? {
        return LazyWorker.refreshService.value.refresh(false)
    }

}
