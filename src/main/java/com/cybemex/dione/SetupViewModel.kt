package com.cybemex.dione

import android.app.Application
import com.google.android.gms.internal.mlkit_vision_barcode.i9_2
import com.google.android.gms.internal.mlkit_vision_barcode.w9_2
import com.cybemex.dione.common.Session
import com.cybemex.dione.common.data.ContentConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow as d1_2
import app.dashboard.flow.m0_2
import app.dashboard.flow.s0_2

/**
 * Holds the repositories, network monitor and launch extras. UI state is kept in fields
 * initialised in declaration order.
 */
class SetupViewModel(
    application: Application,
    postSetupRepository: DioneDependencies,
    fwaBCDataRepository: DataRepository,
    session: Session,
    _mdn: String,
    navigationManager: Analytics,
    analytics: AnalyticsTracker,
    networkState: WifiNetworkMonitor,
    extraParameters: HashMap<String, Any?>,
    dioneRepository: DioneRepository,
    contentConfig: ContentConfig
) : BaseViewModel(navigationManager, session, contentConfig)
{

    val application: Application = application
    val postSetupRepository: DioneDependencies = postSetupRepository
    val fwaBCDataRepository: DataRepository = fwaBCDataRepository
    val analytics: AnalyticsTracker = analytics
    val networkState: WifiNetworkMonitor = networkState
    val extraParameters: HashMap<String, Any?> = extraParameters
    val dioneRepository: DioneRepository = dioneRepository

    val loadingState = s0_2.c(null)
    val listState = s0_2.c<ScreenState>(IdleState)
    val mdnState = s0_2.c("")
    val textState = s0_2.c("")
    val errorState = s0_2.c("")
    val dialogState = s0_2.c<ScreenState>(IdleState)

    var job: kotlinx.coroutines.Job? = null

    /** The dispatcher background work runs on: the base view model's IO dispatcher. */
    val dispatcher: kotlinx.coroutines.CoroutineDispatcher
        get() = navigationFlow

    /**
     * Built once at construction, so every read returns the same object. The getters below build a
     * new wrapper on each read.
     */
    val connectionState: d1_2<*> = m0_2(networkState.hasActiveNetwork)

    val connectionFlow: d1_2<*>
        get() = m0_2(networkState.connectedState)

    val mdnFlow: d1_2<*>
        get() = m0_2(mdnState)

    // Falls back to the "mdn", "fivegMdn" and "selectedMdn" extras when no MDN was passed.
    val mdnValue: String = run {
        // A blank _mdn counts as missing. An extra that is not a String is skipped. If no source
        // has a value, the result is "".
        if (_mdn.isNotBlank()) _mdn
        else {
            (extraParameters["mdn"] as? String)
                ?: (extraParameters["fivegMdn"] as? String)
                ?: (extraParameters["selectedMdn"] as? String)
                ?: ""
        }
    }

    /**
     * This is a getter, so selectedItemState is read at access time. As an initialiser it would
     * run before that field exists.
     */
    val selectedItemFlow: d1_2<*>
        get() = m0_2(selectedItemState)

    val selectedItemState = s0_2.c(null)

    val pageState = s0_2.c<ScreenState>(IdleState)

    /**
     * Failures in this scope reach SoftRebootExceptionHandler, which is part of its context.
     */
    val coroutineScope: kotlinx.coroutines.CoroutineScope = jq.l0_2.a(
        dispatcher + w9_2.a() + SoftRebootExceptionHandler(kotlinx.coroutines.CoroutineExceptionHandler.Key)
    )

    val isBusy = s0_2.c(false)
    var statusText: String = ""
    var infoText: String = ""
    var note: String = ""
    val flag = s0_2.c(true)
    val widthState = s0_2.c(androidx.compose.ui.unit.Dp(0f))
    val heightState = s0_2.c(androidx.compose.ui.unit.Dp(0f))
    val spacingState = s0_2.c(androidx.compose.ui.unit.Dp(0f))

    /**
     * Starts MdnLoadCoroutine with this view model on dispatcher. Each call launches another one.
     */
    fun startCollecting() {
        i9_2.m(
            androidx.lifecycle.f1_2.f(this),
            dispatcher,
            null,
            MdnLoadCoroutine(this, null),
            2
        )
    }

    val listFlow: d1_2<*>
        get() = m0_2(listState)

    val loadingFlow: d1_2<*>
        get() = m0_2(loadingState)

    val errorFlow: d1_2<*>
        get() = m0_2(errorState)

    val textFlow: d1_2<*>
        get() = m0_2(textState)

    val connectionStateFlow: d1_2<*>
        get() = connectionState

    /**
     * Keep this paired with onPause so monitoring runs only between resume and pause.
     */
    fun onResume() {
        networkState.registerNetworkCallback()
    }

    fun onPause() {
        networkState.unregisterNetworkCallback()
    }

    /** The Bluetooth connection attempt is running (the connect dialog shows). */
    val isConnecting = androidx.compose.runtime.mutableStateOf(false)

    /** The gateway's pairing PIN dialog is showing. */
    val pinDialogShown = androidx.compose.runtime.mutableStateOf(false)

    /** The text of the last status, reported with analytics and shown by the scan screens. */
    val statusMessage = MutableStateFlow("")

    /** Shows the post-setup survey. */
    fun showSurvey() {
        navigate(SetupScreens.postSetupSurvey, AntennaDataAction)
    }

    /** Shows the screen that thanks for a submitted survey. */
    fun onSurveySubmitted() {
        navigate(SetupScreens.postSetupSurveySubmitted, AntennaDataAction)
    }

}
