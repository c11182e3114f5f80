/*
 * Requests the multi-room week at a glance from the engine. A success is cast to WeekAtGlance and
 * posted to owner.mutableValue, and a failure only reaches owner.postErrorEvent.
 */
package app.altaza

import api.EngineServices
import app.almetec.AltaZaApi
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.request.WeekAtGlanceDataType
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.WeekAtGlance

/**
 * [invoke] is a part of [LiveDataViewModel]
 * */
class WeekAtGlanceFetcher(
    private val owner: LiveDataViewModel
)  {

    suspend operator fun invoke() {
        val response = (EngineServices.getEngine() as AltaZaApi).getWeekAtGlance(weekAtGlanceDataType = WeekAtGlanceDataType.MULTIROOM)
        if (response.isSuccess()) {
            val data = response.getOrThrow() as WeekAtGlance
            owner.mutableValue.postValue(data)

        }
        response.getFailure()?.let {
            owner.postErrorEvent(it)
        }
    }
}
