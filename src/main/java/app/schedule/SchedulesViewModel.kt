/*
 * Holds the schedule list and a result signal in LiveData for the UI, and loads schedules from the
 * engine. The add, remove and update extension functions edit that same list in place and push it
 * back. The mutable holders are written here and by those extensions, while observers see the
 * read-only views.
 */
package app.schedule

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.EngineServices
import app.bootup.BaseViewModel
import app.almetec.AltaZaApi
import app.session2.SessionManager
import app.session2.SessionManagerImpl
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.vz_common_mw_lib.session.models.bootup.TimeZoneMap
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.GetSchedules

/* Fun: Manages the creation, fetching, addition, updation, and deletion of schedules along with related UI state. */
class SchedulesViewModel(private val sessionManager: SessionManager) : BaseViewModel(0) {
    // LiveData for schedules state
    val schedulesData = MutableLiveData<GetSchedules>()
    val schedules: LiveData<GetSchedules> = schedulesData

    val resultData = MutableLiveData<Unit>()
    val resultLiveData: LiveData<Unit> = resultData

    val loading2 = MutableLiveData<Any>()

    // fetch timezone map getter
    val timeZoneMap: TimeZoneMap? get() = (sessionManager as SessionManagerImpl).getBootUp()?.getTimeZoneMap()

    fun loadSchedules() {
        CommonUtils.launchInLifecycle(this) {
            // Runs inside CommonUtils.launchInLifecycle; on success the fetched GetSchedules,
            // possibly null, is posted to schedulesData, and any failure goes to postErrorEvent.
            val result = (EngineServices.getEngine() as AltaZaApi).fetchSchedules()

            if (result.isSuccess()) {
                notifySuccess(schedulesData, result.getOrNull() as GetSchedules?)
            }
            result.getFailure()?.let { throwable ->
                postErrorEvent(throwable)
            }
        }
    }
}
