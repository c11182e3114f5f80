/*
 * Fetches user-compatible devices from the engine; LoadAllDevicesCoroutine casts the result to
 * UserCompatibleDevicesInfo.
 */
package app.reflect

import api.EngineServices
import app.almetec.AltaZaApi
import network.ApiResult

class FetchPrimaryDataCoroutine {
    suspend fun fetch(): ApiResult<*> {
        val api = EngineServices.getEngine() as AltaZaApi
        return api.fetchUserCompatibleDevices()
    }
}
