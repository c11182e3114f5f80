/*
 * Fetches the enabled devices from the engine; LoadAllDevicesCoroutine reads the result as
 * HAEnableDevices.
 */
package app.reflect

import api.EngineServices
import app.almetec.AltaZaApi
import network.ApiResult

class FetchSettingsCoroutine {
    suspend fun fetch(): ApiResult<*> {
        return (EngineServices.getEngine() as AltaZaApi).getEnableDevices()
    }
}
