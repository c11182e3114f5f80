package app.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.home.RouterOpsResult.RouterOpsType
import app.locator.RepositoryBinding
import app.session2.SessionManager
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.networkmanagament.equipment.model.SpeedTestRunStatus
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.MutableSharedFlow
import logging.Logger
import logging.TaggedLogger

/**
 * The state the home screens share through their activity: the router's availability and the
 * router operations (restart, speed test...) in progress, the events the screens observe, and
 * the flags of the flows started from them. The jobs that fill it (router info, connection
 * check, pings, speed test) take it as their view model.
 */
class HomeViewModel(
    val settingsBinding: RepositoryBinding,
    val contentBinding: RepositoryBinding,
    val sessionManager: SessionManager,
    val dashboardBinding: RepositoryBinding,
    application: Application
) : AndroidViewModel(application) {

    val logger: Logger = TaggedLogger("HomeViewModel")

    /** Whether the last router lookup found no router. */
    var isRouterUnavailable = false

    /** Set while the phone is disconnected; cleared once the router answers again. */
    val disconnectionFlag = AtomicBoolean(false)

    /** A job waiting for the connection to come back; resumed when it does. */
    var connectionContinuation: Continuation<Unit>? = null

    /** Emits when a screen asks to go back; starts out consumed. */
    var backNavigationEvent: ConsumableEvent<Boolean> = ConsumableEvent(false).also { it.consume() }

    val errorEventLiveData = MutableLiveData<Any?>()
    val refreshLiveData = MutableLiveData<Any?>()
    val restartLiveData = MutableLiveData<Any?>()
    val eventLiveData = MutableLiveData<Any?>()

    /** Whether the last router info request failed. */
    var routerError = false

    /** Set while a router info request runs. */
    val routerBusy = AtomicBoolean(false)

    /** Results of the router info requests. */
    val routerEvents = MutableSharedFlow<Any?>()

    /** Whether the connection check found the internet reachable. */
    val connectionEvent = MutableLiveData<ConsumableEvent<Boolean>>()

    /** Results of router operations, for the screens. */
    val routerOpsEvent = MutableLiveData<Any?>()

    /** Router operations requested, for the screens that run them. */
    val routerOpsLiveData = MutableLiveData<Any?>()

    /** Router operations still waiting for the router to come back. */
    val pendingRouterOps: MutableSet<RouterOpsType> = mutableSetOf()

    /** Set while the cool-down after a router operation runs, and while it is shown. */
    var isCooldownActive = false
    var isCooldownShown = false

    var speedTestRunStatus: SpeedTestRunStatus? = null

    /** The same as [speedTestRunStatus]. */
    var runStatus: SpeedTestRunStatus?
        get() = speedTestRunStatus
        set(value) {
            speedTestRunStatus = value
        }

    /** The last speed test's result or failure. */
    var speedTestResult: Any? = null

    var isFetchingDevices = false
    var showSetupProgress = false
    var setupRetryClickCounter = 0
    var isActivityUpdatePaused = false
    var isLoadingDeviceRooms = false
    var isEquipmentOfflineShown = false

    /** The router the user picked last. */
    var selectedRouter: String? = null

    var parentalContorlsEnabled: ConsumableEvent<Boolean>? = null
    var refreshFullEquipmentData: ConsumableEvent<Boolean>? = null

    val webViewClosed = MutableLiveData<ConsumableEvent<Boolean>>()
    val videoTipRequest = MutableLiveData<Any?>()
    val videoTipsLiveData = MutableLiveData<Any?>()
    val railLiveData = MutableLiveData<Any?>()
    val discoveryCarousel = MutableLiveData<Any?>()
    val routerRestartApiEvent = MutableLiveData<Any?>()
    val navigationEvent = MutableLiveData<Any?>()

    /** The last TelviLia (Wi-Fi backup) session answer. */
    var telviLiaSessionResponse: Any? = null

    /** The TelviLia session answer for the home screen; null while none is known. */
    val telviLiaResponseLiveData = MutableLiveData<Any?>()

    /** Whether the TelviLia session request timed out. */
    var telviLiaTimeObservable = false

    /** Whether the home screen shows its header. */
    var showHeader = false

    /** A router request waiting to be sent once the home screen is ready. */
    var pendingRouterRequest: Any? = null

    /** Hands [event] to the screens through [target]. */
    fun sendRouterOperation(event: Any?, target: MutableLiveData<Any?>) {
        target.postValue(event)
    }
}
