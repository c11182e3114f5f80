package app.home2

import api.EngineServices

internal suspend fun HomeViewModel2.fetchFallDevice() {
    // Every call uses the fixed device id "falldevice01".
    val result = EngineServices.getEngine().simulateFallEvent("falldevice01")
    if (result.isSuccess()) {
        mutableSettingsState.value = result.data()
    }
    val e = result.error()
    if (e != null) {
        handleError(e)
    }
}
