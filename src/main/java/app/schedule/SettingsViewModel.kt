/*
 * Exposes settings data as LiveData, with one holder per kind of result, and fills it from the
 * current engine, which is cast to AltaZaApi. Each public method starts a coroutine through
 * CommonUtils.launchInLifecycle, posts a successful result to its holder and sends a failure to
 * postErrorEvent. fetchNotificationData runs five requests at once and waits for all of them
 * before posting anything. Turning notifications on through requestNotificationStatus also starts
 * a new schedule fetch.
 */
package app.schedule

import androidx.lifecycle.MutableLiveData as j0_2
import app.bootup.BaseViewModel
import app.almetec.AltaZaApi
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.GetSchedules
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.NotificationDetails
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.NotificationStatusInfo
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.SensitivityData
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay

class SettingsViewModel(val configManager: app.config.ServiceProvider) : BaseViewModel(0) {
    /**
     * Gets the menu list from fetchNotificationData; a failed menu request posts nothing and
     * raises no error event.
     */
    private val settingsMenuMutable = j0_2<Any?>()
    val settingsMenu = settingsMenuMutable

    private val notificationStatusMutable = j0_2<NotificationStatusInfo>()
    val notificationStatus = notificationStatusMutable

    private val sensitivityMutable = j0_2<SensitivityData>()
    val sensitivity = sensitivityMutable

    private val schedulesMutable = j0_2<GetSchedules>()
    val schedules = schedulesMutable

    private val notificationDetailsMutable = j0_2<NotificationDetails>()
    val notificationDetails = notificationDetailsMutable

    // first: request succeeded, second: requested notification status
    private val toggleMutable = j0_2<Pair<Boolean, Boolean>>()
    val toggle = toggleMutable

    fun fetchNotificationDetails() {
        // The cast throws if the current engine is not a AltaZaApi.
        CommonUtils.launchInLifecycle(this) {
            (api.EngineServices.getEngine() as AltaZaApi).getNotificationDetails()
                .onSuccess { data -> notifySuccess(notificationDetailsMutable, data) }
                .onFailure { t -> postErrorEvent(t) }
        }
    }

    /**
     * Also started by requestNotificationStatus after notifications are turned on.
     */
    fun fetchSchedules() {
        CommonUtils.launchInLifecycle(this) {
            (api.EngineServices.getEngine() as AltaZaApi).fetchSchedules()
                .onSuccess { schedules -> notifySuccess(schedulesMutable, schedules as GetSchedules) }
                .onFailure { t -> postErrorEvent(t) }
        }
    }

    /**
     * On success the toggle holder gets Pair(true, status); for example,
     * requestNotificationStatus(false) posts (true, false) and fetches no schedules. On failure
     * the toggle holder is not updated.
     */
    fun requestNotificationStatus(status: Boolean) {
        CommonUtils.launchInLifecycle(this) {
            (api.EngineServices.getEngine() as AltaZaApi).requestNotificationStatus(status)
                .onSuccess {
                    toggleMutable.postValue(Pair(true, status))
                    if (status) {
                        // Runs as its own launched coroutine, so schedules arrive after the toggle
                        // value has been posted.
                        fetchSchedules()
                    }
                }
                .onFailure { t -> postErrorEvent(t) }
        }
    }

    /**
     * OptIn is needed for getCompleted, which is an experimental Deferred API.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun fetchNotificationData(reportSensitivityError: Boolean, fallbackSensitivity: String) {
        CommonUtils.launchInLifecycle(this) {
            // All five async blocks start at once inside the launched coroutine.
            val s = async {
                (api.EngineServices.getEngine() as AltaZaApi).getNotificationsMenu()
            }
            val p =
                async {
                    (api.EngineServices.getEngine() as AltaZaApi).fetchNotificationStatus()
                }
            val wSdk = async {
                (api.EngineServices.getEngine() as AltaZaApi).fetchSensitivityLevel()
            }
            val wSch = async {
                (api.EngineServices.getEngine() as AltaZaApi).fetchSchedules()
            }
            val wNtfy = async {
                // The details request starts one second later than the others, so results are
                // posted no sooner than one second after the call.
                delay(1000L)
                (api.EngineServices.getEngine() as AltaZaApi).getNotificationDetails()
            }

            // After this returns every deferred has completed, so the getCompleted calls below
            // return at once and do not throw for being incomplete.
            awaitAll(p, wSdk, wSch, wNtfy, s)

            s.getCompleted().onSuccess { menu -> settingsMenuMutable.postValue(menu.menuList) }

            p.getCompleted()
                .onSuccess { info -> notificationStatusMutable.postValue(info as NotificationStatusInfo) }
                .onFailure { t -> postErrorEvent(t) }

            // When reportSensitivityError is false, fallbackSensitivity must parse as an Int. For
            // example, "3" posts SensitivityData(3), but "high" throws NumberFormatException.
            wSdk.getCompleted()
                .onSuccess { dt -> sensitivityMutable.postValue(dt as SensitivityData) }
                .onFailure { t ->
                    if (!reportSensitivityError) {
                        // Use the given sensitivity instead of reporting the error
                        sensitivityMutable.postValue(SensitivityData(fallbackSensitivity.toInt()))
                    } else {
                        postErrorEvent(t)
                    }
                }

            wSch.getCompleted()
                .onSuccess { sch -> schedulesMutable.postValue(sch as GetSchedules) }
                .onFailure { t -> postErrorEvent(t) }

            // The details value is posted as returned, with no cast.
            wNtfy.getCompleted()
                .onSuccess { nt -> notificationDetailsMutable.postValue(nt) }
                .onFailure { t -> postErrorEvent(t) }
        }
    }
}
