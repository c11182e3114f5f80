package app.altaza

import api.EngineServices
import app.almetec.AltaZaApi
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.NotificationStatusInfo

/**
 * [invoke] is a part of [NotificationLogViewModel]
 * */
class NotificationStatusFetcher(
    private val owner: NotificationLogViewModel
)  {
    /**
     * A success is cast to NotificationStatusInfo and posted to owner.listLiveData. A failure is
     * only posted as an error event.
     */
    suspend operator fun invoke() {

        val response = (EngineServices.getEngine() as AltaZaApi).fetchNotificationStatus()
        if (response.isSuccess()) {
            val data = response.getOrThrow() as NotificationStatusInfo
            owner.listLiveData.postValue(data)

        }
        response.getFailure()?.let {
            owner.postErrorEvent(it)
        }
    }
}
