package app.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.equipment.router.WpsViewModel
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import app.home.RouterOpsResult.RouterOpsType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import logging.TaggedLogger

/**
 * The app-wide state shared by the home screens' activity and its fragments: the layout and
 * bottom-bar configuration, loading, app-update and sign-out events, and the router operations
 * in progress.
 */
class AppViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val logger = TaggedLogger("AppViewModel")

    /** The name of the app's layout once the remote configuration is known. */
    @JvmField
    val iLayoutName = MutableLiveData<Any>()

    /** Emits when the installed version must be updated. */
    @JvmField
    val appUpdateEvent = MutableLiveData<Any>()

    /** Whether the bottom bar has been configured from the navigation model. */
    @JvmField
    val configuredBottomBarLiveData = MutableLiveData<Boolean>()

    /** Whether the current screen is loading its data. */
    @JvmField
    val loadingData = MutableLiveData<Boolean>()

    /** Results of router operations and other one-time events for the screens. */
    @JvmField
    val liveEvents = MutableLiveData<ConsumableEvent<Any?>>()

    /** Result of signing out. */
    @JvmField
    val resultLiveData = MutableLiveData<ConsumableEvent<Any?>>()

    /** The items of the current dashboard list. */
    @JvmField
    val items = MutableLiveData<List<Any>>()

    /** The app tour's screen templates, as last fetched. */
    @JvmField
    val screenList = MutableLiveData<List<*>>()

    /** Router operations (restart, speed test...) still waiting for their result. */
    @JvmField
    val pendingOps: MutableSet<RouterOpsType> = mutableSetOf()

    /** The AltaZa (motion sensing) status of the account. */
    @JvmField
    var altaZaStatus: Any? = null

    /** The view model's running job; CancelOnThrow clears it once the job ends. */
    @JvmField
    var job: Job? = null

    /** The app-state source and router calls; the app's set-up sets it before the restart job runs. */
    lateinit var repository: AppRepository

    /** Lets one change of [items] run at a time. */
    private val stateMutex = Mutex()

    /** Replaces the item at [index] of [items] with [value] (appends at the end), posting the new list. */
    fun updateState(index: Int, value: Any?, continuation: Continuation<Any?>): Any? =
        suspend {
            stateMutex.withLock {
                val list = (items.value ?: emptyList()).toMutableList()
                if (index < list.size) list[index] = value as Any else list.add(value as Any)
                items.postValue(list)
                list
            }
        }.startCoroutineUninterceptedOrReturn(continuation)

    /** Like [updateState], but sets the new list at once on the main thread. */
    fun syncState(index: Int, value: Any?, continuation: Continuation<Any?>): Any? =
        suspend {
            stateMutex.withLock {
                val list = (items.value ?: emptyList()).toMutableList()
                if (index < list.size) list[index] = value as Any else list.add(value as Any)
                withContext(Dispatchers.Main) { items.value = list }
                list
            }
        }.startCoroutineUninterceptedOrReturn(continuation)

    fun getApp(): Application = getApplication()

    fun requireApplication(): Application = getApplication()

    /** Signs out ([prepareState]); the result reaches [resultLiveData]. */
    fun signOut(unlink: Boolean) {
        viewModelScope.launch { prepareState(this@AppViewModel, unlink) }
    }

    /** Fetches the home's devices again past the cache, as after another router was selected. */
    fun reloadDeviceData(): Job = viewModelScope.launch { api.AccountServices.getAccountService().getDevices(true) }

    /** Another router was selected: a WPS session started on the previous one ends. */
    fun bindWpsSetup(wps: WpsViewModel) = wps.cancelSession()

    fun <T> emitConsumable(event: ConsumableEvent<T>, flow: MutableLiveData<ConsumableEvent<T>>) {
        flow.postValue(event)
    }

    companion object {
        @JvmStatic
        fun <T> postResult(owner: AppViewModel, event: ConsumableEvent<T>, target: LiveData<ConsumableEvent<T>>) {
            (target as MutableLiveData<ConsumableEvent<T>>).postValue(event)
        }
    }
}
