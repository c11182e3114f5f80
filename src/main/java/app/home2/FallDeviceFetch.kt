/*
 * Simulates a fall event for a fixed device, storing a successful value in settings state and
 * passing failures to handleError.
 */
package app.home2

import api.EngineServices

internal suspend fun HomeViewModel2.fetchFallDevice() {
    val result = EngineServices.getEngine().simulateFallEvent("falldevice01")
    if (result.isSuccess()) {
        mutableSettingsState.value = result.getOrNull()
    }
    val e = result.getFailure()
    if (e != null) {
        handleError(e)
    }
}
