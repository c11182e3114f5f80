/*
 * Fetches devices from the router repository without forcing a refresh and returns the raw result.
 */
package app.home2

class RefreshLinkedDevicesCoroutine(private val repository: WifiSettingsViewModel) {
    suspend fun run(): Any? {
        return repository.routerEquipmentRepository.getDevices(false)
    }
}
