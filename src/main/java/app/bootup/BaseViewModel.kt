/*
 * Holds the LiveData streams a screen's view model exposes (errors, loading, boot-up results,
 * router events, EULA dialog triggers and router results) and the helpers that post to them. Every
 * error helper first checks InitContinuation.isSessionValid(): with a valid session it posts to
 * its LiveData, and otherwise it calls restartSession instead of reporting anything. processResult
 * sends a successful value to a LiveData the caller supplies and sends a failure to handleError.
 * createTimedRequest wraps a suspend producer in a ScopedStateFlow, and toUiState maps that flow's
 * output to UiState values. Values are posted with setValue, so callers must be on the main
 * thread.
 */
package app.bootup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dashboard.state.ApiError
import app.dashboard.state.Response
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.common.utils.InitContinuation
import com.pelvatix.homeapp.common.utils.ScopedStateFlow
import com.pelvatix.homeapp.common.view.Error
import com.pelvatix.homeapp.common.view.ErrorEvent
import com.pelvatix.vz_common_mw_lib.session.models.bootup.Device
import com.pelvatix.homeapp.common.view.ErrorEvent as BootupData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import logging.TaggedLogger
import app.dashboard.flow.s0_2

abstract class BaseViewModel(ioDispatcher: CoroutineDispatcher = Dispatchers.IO) : ViewModel() {
    /** The form subclasses call with a defaults mask: the I/O dispatcher is the default one. */
    constructor(@Suppress("UNUSED_PARAMETER") defaults: Int) : this(Dispatchers.IO)

    private val logger = TaggedLogger("BaseViewModel")

    /**
     * The private mutable source behind errorEvents, so only this class can post errors.
     */
    private val _errorEvents = MutableLiveData<ErrorEvent>()
    val errorEvents: LiveData<ErrorEvent> = _errorEvents

    /**
     * Left public and mutable, so any holder of the view model can post a navigation value.
     */
    val navigationEvents = MutableLiveData<String>()

    /**
     * Nullable on purpose: setLoading posts true or false, while notifySuccess resets it to null.
     */
    private val _loading = MutableLiveData<Boolean?>()
    open val loading: LiveData<Boolean?> = _loading

    /** Posts whether the screen is loading. */
    fun setLoading(isLoading: Boolean) {
        _loading.setValue(isLoading)
    }

    /**
     * Protected so subclasses post to it directly. The bootUpResult getter below hands the same
     * object to internal callers.
     */
    protected val _bootUpResults = MutableLiveData<BootupData?>()
    val bootUpResults: LiveData<BootupData?> = _bootUpResults

    /** The same live data, for the boot-up jobs that post to it. */
    internal val bootUpResult: MutableLiveData<BootupData?>
        get() = _bootUpResults
    protected val _routerEvents = MutableLiveData<List<Device?>>()
    val routerEvents: LiveData<List<Device?>> = _routerEvents
    private val _eulaDialogData = MutableLiveData<ConsumableEvent<Boolean>>()
    val eulaDialogData: LiveData<ConsumableEvent<Boolean>> = _eulaDialogData
    private val _routerResults = MutableLiveData<ConsumableEvent<RouterAPIResult?>?>()
    val routerResults: LiveData<ConsumableEvent<RouterAPIResult?>?> = _routerResults

    // Runs the producer on the view model scope; the interval is the timeout of the shared flow.
    internal fun <T> createTimedRequest(
        timeInterval: Long,
        producer: suspend () -> T
    ): ScopedStateFlow {
        // The producer is wrapped in a cold flow. Each collection runs it once and emits its
        // single result.
        return ScopedStateFlow(
            viewModelScope,
            null,
            timeInterval,
            s0_2.c(0),
            { flow { emit(producer()) } }
        )
    }

    /**
     * Logs the error first. With a valid session, CommonUtils.getErrorCode turns it into a code,
     * and an ErrorEvent carrying the three flags is posted (all false by default). With an invalid
     * session, no event is posted and the session is restarted.
     */
    suspend fun handleError(
        error: ApiError,
        isRetryable: Boolean = false,
        isDismissible: Boolean = false,
        isFatal: Boolean = false
    ) {
        logger.info("handleError: $error")
        if (InitContinuation.isSessionValid()) {
            val code = CommonUtils.getErrorCode(error)
            _errorEvents.setValue(ErrorEvent(Error(code, isRetryable, isDismissible, isFatal)))
        } else {
            restartSession()
        }
    }

    fun showEulaDialog() {
        _eulaDialogData.setValue(ConsumableEvent(true))
    }

    /**
     * Success and failure are checked separately. A failure reaches handleError with only
     * isRetryable passed, so dismissible and fatal stay false.
     */
    protected suspend fun <T : Any> processResult(
        result: Response<T>,
        successListener: MutableLiveData<T>,
        isRetryable: Boolean
    ) {
        if (result.isSuccess()) {
            successListener.setValue(result.getOrThrow())
        }
        result.getFailure()?.let {
            handleError(it, isRetryable)
        }
    }

    fun <T> notifySuccess(successListener: MutableLiveData<T>, result: T?) {
        // Loading is cleared before the result is posted, so an observer of loading sees it end
        // first; result may be null.
        _loading.setValue(null)
        successListener.setValue(result)
    }

    @Suppress("UNCHECKED_CAST")
    internal fun ScopedStateFlow.toUiState(): Flow<UiState<Any>> {
        // Every emission is cast to Response<Any>? without a check, so the flow must emit only
        // Response values or null.
        return this.map { output ->
            (output as Response<Any>?).toUiState()
        }
    }

    /**
     * Like handleError, but without logging, and the Error carries only the code, with no retry,
     * dismiss or fatal flags.
     */
    suspend fun postErrorEvent(error: ApiError) {
        if (InitContinuation.isSessionValid()) {
            _errorEvents.setValue(ErrorEvent(Error(CommonUtils.getErrorCode(error))))
        } else {
            restartSession()
        }
    }

    /**
     * Posts a failed RouterAPIResult with no router details and the error attached, unless the
     * session has to be restarted.
     */
    suspend fun postRouterFailure(error: ApiError) {
        if (InitContinuation.isSessionValid()) {
            _routerResults.setValue(
                ConsumableEvent(
                    RouterAPIResult(
                        isSuccess = false,
                        routerDetails = null,
                        failure = error
                    )
                )
            )
        } else {
            restartSession()
        }
    }

    // Used when the session is no longer valid.
    fun restartSession() {
        // Not suspend: loading the home activity is handed to CommonUtils.launchInLifecycle with
        // this view model as its owner.
        CommonUtils.launchInLifecycle(this) {
            CommonUtils.loadHomeActivity(this@BaseViewModel)
        }
    }
}
