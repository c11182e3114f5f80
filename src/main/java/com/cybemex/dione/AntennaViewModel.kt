package com.cybemex.dione

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.google.maps.android.compose.MapProperties
import com.cybemex.dione.common.Session
import com.cybemex.dione.common.data.ContentConfig
import com.cybemex.dione.compass.data.model.TowerNode
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import androidx.compose.runtime.snapshots.SnapshotStateList as w_2
import java.util.HashMap

class AntennaViewModel(
    val compassRepository: DioneRepositoryBundle,
    dioneRepository: DioneRepository,
    session: Session,
    private val locationUseCase: GatewayFinder,
    val extraParams: HashMap<String, String>,
    private val startDestination: String,
    navigationManager: Analytics,
    val analytics: AnalyticsTracker,
    contentConfig: ContentConfig
) : BaseViewModel(navigationManager, session, contentConfig) {

    val locationFlow: StateFlow<ScreenState>
        get() = locationUseCase.state.asStateFlow()

    /**
     * Read-only views built in getters, so the flows declared further down are already initialized
     * when these are read.
     */
    val uiState
        get() = stateFlow.asStateFlow()

    val mapProperties
        get() = statusFlow.asStateFlow()

    private val towerFlow = MutableStateFlow(IdleState)

    /**
     * The map starts with the my-location layer enabled.
     */
    private val statusFlow = MutableStateFlow(
        MapProperties(isMyLocationEnabled = true)
    )

    var towerNode: TowerNode = TowerNode(0.0, 0.0)

    val selectedOption = mutableStateOf("A")

    private val stateFlow = MutableStateFlow(IdleState)

    val mapState: w_2<com.cybemex.dione.compass.data.model.AntennaDto> = w_2()

    val isLoadingState: MutableState<Boolean> = mutableStateOf(false)

    var job: Job? = null

    /** The dispatcher the compass jobs run on: the base view model's background dispatcher. */
    val dispatcher: kotlinx.coroutines.CoroutineDispatcher
        get() = navigationFlow

    /** The answer to the location permission request: success once granted, an error if refused. */
    val permissionResult = MutableStateFlow<ScreenState>(IdleState)

    /** The state of the permission screen, back to its default once the flow proceeds. */
    val screenState = MutableStateFlow<ScreenState>(DefaultScreenState.INSTANCE)

    /** Hears the granted permission: the location search starts. */
    val permissionListener: GatewayFinder
        get() = locationUseCase

    /** The running fetch of the 5G MDN; a new fetch cancels the previous one. */
    var mdnJob: Job? = null

    val searchQueryState: MutableState<String> = mutableStateOf("")

    val stepState: MutableState<Int> = mutableStateOf(0)

    val statusTextState: MutableState<String> = mutableStateOf("")

    /** The steps of setup without the compass, kept in stepState. */
    object SETUP_STEPS {
        const val NONE = 0
        const val STARTED_SSCD = 1
        const val STOPPED_SSCD = 2
        const val COMPLETED = 3
    }

    /** Setup without the compass starts: the step waits for the user's answer. */
    fun startSscd() {
        stepState.value = SETUP_STEPS.STARTED_SSCD
    }

    /** The data the compass pages share, refreshed by updateCommonData. */
    val commonData = MutableStateFlow(CompassCommonData())

    /** Refreshes the shared data from the towers found so far. */
    fun updateCommonData() {
        commonData.value = CompassCommonData(hub = mapState.toList())
    }

    /** Hands every value of the shared data to [onData], run on this view model. */
    suspend fun updateData(onData: AntennaViewModel.(CompassCommonData) -> Unit) {
        commonData.collect { onData(it) }
    }

    /** Sets the loading flag; clearing it runs ClearLoadingFlag on the view model's scope. */
    fun setLoadingFlag(loading: Boolean) {
        if (loading) isLoadingState.value = true
        else viewModelScope.launch(block = ClearLoadingFlag(this))
    }

    /** Moves the setup without the compass to the given step. */
    fun setNextStep(currentState: Int) {
        stepState.value = currentState
    }

    /**
     * Reads launchCompassFlow from the session on every call; a non-empty value overrides
     * startDestination.
     */
    fun resolveStartRoute(): NavDestinationRoute {
        val api = session.getString("launchCompassFlow", "")
        // Any other key, including an empty startDestination, falls back to the signal test error
        // screen.
        return when (api.ifEmpty { startDestination }) {
            "compassStart" -> CompassRoutes.compassEntryRoute
            "newInstall" -> Destinations.compassPlugInGateway
            "checkNodeStatus" -> RepositioningScreens.moveGateway
            else -> RepositioningScreens.signalTestApiError
        }
    }

    /**
     * The skip of the compass video: the stored antenna data is cleared and the flow starts again
     * at its start route.
     */
    fun reset() {
        session.removeDataByKey("antenna")
        navigate(resolveStartRoute(), DefaultNavOptionsLambda)
    }

    /** The compass Cancel: stops the running compass job and goes back. */
    fun cancel() {
        job?.cancel()
        navigateHome()
    }

    /**
     * A UI action of the compass pages. OnAppStart with true (the tutorial video skipped) starts
     * the flow at its start route.
     */
    fun uiAction(type: ActionType, value: Boolean) {
        when (type) {
            ActionType.OnAppStart -> if (value) navigate(resolveStartRoute(), DefaultNavOptionsLambda)
        }
    }

    fun resolveFlowRoute(): NavDestinationRoute {
        val unknownFlow = FlowType.UNKNOWN
        // Flow names compare case-insensitively. newInstall and resumeSetup share the plug-in
        // step, reposition reuses resolveStartRoute, and anything else exits.
        return when (getFlow()?.lowercase()) {
            "newInstall".lowercase() -> Destinations.compassPlugInGateway
            "resumeSetup".lowercase() -> Destinations.compassPlugInGateway
            "reposition".lowercase() -> resolveStartRoute()
            else -> CompassRoutes.dummyExitRoute
        }
    }
}
