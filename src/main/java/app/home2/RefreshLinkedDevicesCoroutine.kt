package app.home2

import app.services.loadLinkedDevices

class RefreshLinkedDevicesCoroutine(private val repository: WifiSettingsViewModel) {
    suspend fun run(): Any? {
        return loadLinkedDevices(false)
    }
}
