/*
 * Loads enabled devices through the engine cast to AltaZaApi. It stores a success in heartbeatData
 * and posts any failure as an error event.
 */
package app.altaza

import api.EngineServices
import app.almetec.AltaZaApi

class LoadEnableDevices(private val owner: ActivityLevelViewModel) {
    suspend operator fun invoke() {
        val response = (EngineServices.getEngine() as AltaZaApi).getEnableDevices()
        if (response.isSuccess()){
            val haResponse = response.getOrThrow()
            owner.heartbeatData.update(haResponse)
        }
        response.getFailure()?.let { owner.postErrorEvent(it) }

        }
}
