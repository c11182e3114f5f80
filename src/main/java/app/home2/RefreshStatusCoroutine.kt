package app.home2

import app.services.StatusService

class RefreshStatusCoroutine(private val repository: WifiSettingsViewModel) {
    suspend fun run(): Any? {
        return StatusService.refreshStatus(false)
    }

}
